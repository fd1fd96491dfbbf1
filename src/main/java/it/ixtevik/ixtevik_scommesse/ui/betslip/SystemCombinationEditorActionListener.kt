/*
 * Commits a typed system stake when the keyboard's done, search or previous action fires. The
 * field text is parsed into the combination's stake, and then the keyboard is closed.
 */
package it.ixtevik.ixtevik_scommesse.ui.betslip

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import it.ixtevik.ixtevik_scommesse.model.SystemCombinations
import it.ixtevik.ixtevik_scommesse.util.FormatterService
import it.ixtevik.ixtevik_scommesse.util.dismissKeyboard

internal class SystemCombinationEditorActionListener(
    private val text: EditText,
    private val combination: SystemCombinations,
    private val systemRowStakeFocusListener: SystemRowStakeFocusListener
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // commit the stake on done, search or previous, unless shift is held
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_PREVIOUS
        ) {
            // The event is null when the action comes from the soft keyboard rather than a
            // hardware key, so null counts as unshifted.
            if (event == null || !event.isShiftPressed) {
                // perhaps they haven't typed anything at all,
                // but we want a value regardless
                val value = if (v.text.toString() == "") {
                    "0"
                } else {
                    v.text.toString()
                }
                // A blank field becomes a zero stake; any other text goes through
                // FormatterService.parse as typed.
                combination.setStake(FormatterService.parse(value))

                dismissKeyboard(text)
            }
        }
        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false
    }
}
