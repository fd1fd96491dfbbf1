package it.ixtevik.ixtevik_scommesse.model

/**
 * One system combination on the betslip: whether it is selected, and its stake.
 */
class SystemCombinations {

    var isSelected = false
        private set

    private var currentStake = 0.0

    val stake: Double
        get() = currentStake

    fun toggle() {
        isSelected = !isSelected
    }

    fun setStake(stake: Double) {
        currentStake = stake
    }
}
