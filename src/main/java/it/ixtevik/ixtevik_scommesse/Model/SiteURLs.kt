/*
 * Gson model of six nullable strings, each bound to the JSON key matching its field name, with the
 * same key set as URLs.
 */
package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

data class SiteURLs (
    @SerializedName("BPP")
    var BPP : String? = null,

    @SerializedName("EDG")
    var EDG : String? = null,

    @SerializedName("FDG")
    var FDG : String? = null,

    @SerializedName("GEL")
    var GEL : String? = null,

    @SerializedName("JOY")
    var JOY : String? = null,

    @SerializedName("WTI")
    var WTI : String? = null)
