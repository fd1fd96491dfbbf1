/*
 * Binds a live proposition with a single outcome into a list row. The header shows the formatted
 * name and its min and max. The one odd cell is then built with click and long-click handling, and
 * its fluctuation indicator is tinted from the map keyed by outcome id.
 */
package it.ixtevik.ixtevik_scommesse.ui.live.livedetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.ixtevik.ixtevik_scommesse.R
import it.ixtevik.ixtevik_scommesse.api.model.LiveGameProposition
import it.ixtevik.ixtevik_scommesse.util.FluctuationAnimation
import it.ixtevik.ixtevik_scommesse.util.FormatterService
import it.ixtevik.ixtevik_scommesse.util.OddFluctuation

class OneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OddFluctuation {
    /**
     * These views are looked up once per holder and reused on every bind.
     */
    private val oddOne: View = itemView.findViewById(R.id.odd_one)
    private val extraInfo: View = itemView.findViewById(R.id.extra_info)

    fun setProposition(
        proposition: LiveGameProposition,
        fluctuations: Map<String, FluctuationAnimation>?,
        clickListener: LiveOutcomeListener
    ) {
        val header = extraInfo.findViewById<TextView>(
            R.id.odd_header_extra_info
        )
        header.text = FormatterService.formatString(proposition.name)
        val minMax = extraInfo.findViewById<TextView>(R.id.odd_header_min_max)
        minMax.text = "MIN ${proposition.min} : MAX ${proposition.max}"

        // A null outcome list is treated as empty, so the header is still filled.
        val outcomes = proposition.outcomes ?: listOf()

        // With any count other than one, the odd cell is not rebound.
        if (outcomes.size == 1) {
            val o = outcomes.first()
            val oddOneFluctuation =
                OddViewBuilder(oddOne, clickListener)
                    .outcome(o)
                    .outcomeClickListener(clickListener, proposition, o)
                    .outcomeLongClickListener(proposition, o)
                    .build()
                    .findViewById<View>(R.id.odd_fluctuation)
            // Receives null when the map is missing or holds no animation for this outcome id.
            setFluctuationBackground(oddOneFluctuation, fluctuations?.get(o.id))
        }
    }
}
