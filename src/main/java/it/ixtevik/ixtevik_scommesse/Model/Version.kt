/*
 * Wraps a dotted numeric version string and orders versions numerically, part by part; equality
 * follows that ordering.
 */
package it.ixtevik.ixtevik_scommesse.Model

class Version(version: String?) :
    Comparable<Version?> {

    private val version: String

    fun get(): String {
        return this.version
    }

    init {
        require(version != null) { "Version can not be null" }
        // Only digits separated by single dots pass, e.g. 1.10.2; a leading, trailing or doubled
        // dot is rejected.
        require(version.matches("[0-9]+(\\.[0-9]+)*".toRegex())) { "Invalid version format" }
        this.version = version
    }

    public override fun compareTo(that: Version?): Int {
        if (that == null) return 1
        val vals = this.get().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val thatVals = that.get().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val length = maxOf(vals.size, thatVals.size)
        for (i in 0 until length) {
            // Missing parts count as 0, so 1.2 equals 1.2.0, and 1.10 is above 1.9 because parts
            // compare as integers.
            val v = if (i < vals.size) vals[i].toInt() else 0
            val thatV = if (i < thatVals.size) thatVals[i].toInt() else 0
            if (v < thatV) return -1
            else if (v > thatV) return 1
        }
        return 0
    }

    override fun equals(that: Any?): Boolean {
        if (this === that) return true
        if (that == null) return false

        if (this.javaClass != that.javaClass) return false

        // Equal only for the same class and a zero comparison, so 1.0 equals 1.
        return this.compareTo(that as Version?) == 0
    }

}
