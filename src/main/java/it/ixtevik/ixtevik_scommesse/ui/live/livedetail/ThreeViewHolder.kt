/*
 * Binds a live proposition with exactly three outcomes into a list row. The header gets the
 * formatted name and a min/max label. Each outcome is then paired by position with one of three
 * odd cells, built with click and long-click handlers, and its fluctuation indicator is styled
 * from the map keyed by outcome id.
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

class ThreeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OddFluctuation {
    /**
     * Views are found once when the holder is created and reused for every bind.
     */
    private val oddOne: View = itemView.findViewById(R.id.odd_one)
    private val oddTwo: View = itemView.findViewById(R.id.odd_two)
    private val oddThree: View = itemView.findViewById(R.id.odd_three)
    private val extraInfo: View = itemView.findViewById(R.id.extra_info)

    fun setProposition(
        proposition: LiveGameProposition,
        fluctuations: Map<String, FluctuationAnimation>?,
        clickListener: LiveOutcomeListener
    ) {
        val header = extraInfo.findViewById<TextView>(R.id.odd_header_extra_info)
        header.text = FormatterService.formatString(proposition.name)
        val minMax = extraInfo.findViewById<TextView>(
            R.id.odd_header_min_max
        )
        // For example, min 2 and max 10 show as MIN 2 : MAX 10.
        minMax.text = "MIN ${proposition.min} : MAX ${proposition.max}"

        // A null outcome list counts as empty, so only the header is updated.
        val outcomes = proposition.outcomes ?: listOf()

        // Any other count, such as two or four, leaves all three odd cells as they were; the
        // indices below rely on this check.
        if (outcomes.size == 3) {
            // Outcome order decides placement: index 0 goes to the first cell, 1 to the second and
            // 2 to the third.
            val o1 = outcomes[0]
            val oddOneFluctuation =
                OddViewBuilder(oddOne, clickListener)
                    .outcome(o1)
                    .outcomeClickListener(clickListener, proposition, o1)
                    .outcomeLongClickListener(proposition, o1)
                    .build()
                    .findViewById<View>(R.id.odd_fluctuation)
            // Null is passed when the map is null or has no entry for this outcome id.
            setFluctuationBackground(oddOneFluctuation, fluctuations?.get(o1.id))

            val o2 = outcomes[1]
            val oddTwoFluctuation =
                OddViewBuilder(oddTwo, clickListener)
                    .outcome(o2)
                    .outcomeClickListener(clickListener, proposition, o2)
                    .outcomeLongClickListener(proposition, o2)
                    .build()
                    .findViewById<View>(R.id.odd_fluctuation)
            setFluctuationBackground(oddTwoFluctuation, fluctuations?.get(o2.id))

            val o3 = outcomes[2]
            val oddThreeFluctuation =
                OddViewBuilder(oddThree, clickListener)
                    .outcome(o3)
                    .outcomeClickListener(clickListener, proposition, o3)
                    .outcomeLongClickListener(proposition, o3)
                    .build()
                    .findViewById<View>(R.id.odd_fluctuation)
            setFluctuationBackground(oddThreeFluctuation, fluctuations?.get(o3.id))
        }
    }
}
