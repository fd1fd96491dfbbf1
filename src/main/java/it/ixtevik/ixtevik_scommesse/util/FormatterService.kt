package it.ixtevik.ixtevik_scommesse.util

import java.text.NumberFormat
import java.util.Locale

object FormatterService {

    /**
     * Reads a number written in the app's Italian format, with a comma before the decimals ("2,50").
     */
    fun parse(value: String): Double = NumberFormat.getNumberInstance(Locale.ITALY).parse(value).toDouble()
}
