/*
 * Gson model with the same six JSON keys as SiteURLs, each an optional string that defaults to
 * null when built without arguments.
 */
package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

data class URLs (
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
