package it.ixtevik.ixtevik_scommesse.ui.betslip

import android.view.View
import android.widget.TextView
import it.ixtevik.ixtevik_scommesse.model.SystemCombinations
import it.ixtevik.ixtevik_scommesse.util.FormatterService

/**
 * Stores the stake of a system row's stake field in its combination when the field loses focus, as
 * the editor's done action does; an empty field is a zero stake.
 */
internal class SystemRowStakeFocusListener(
    private val combination: SystemCombinations
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = (v as TextView).text.toString()
            combination.setStake(FormatterService.parse(if (text == "") "0" else text))
        }
    }
}
