/*
 * Reacts to a tap on a system combination by flipping the view's selected state and toggling the
 * combination.
 */
package it.ixtevik.ixtevik_scommesse.ui.betslip

import android.view.View
import it.ixtevik.ixtevik_scommesse.model.SystemCombinations

internal class SystemCombinationClickListener(
    private val combination: SystemCombinations,
    private val systemRowStakeFocusListener: SystemRowStakeFocusListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        combination.toggle()
    }
}
