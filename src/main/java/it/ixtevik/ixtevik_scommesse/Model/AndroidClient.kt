package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-arg constructor exists and JSON keys that are absent keep
 * these defaults.
 */
data class AndroidClient (
    @SerializedName("VersionRequired")
    var VersionRequired : String? = null,

    @SerializedName("CurrentVersion")
    var CurrentVersion : String? = null,

    @SerializedName("ForceUpdateMessage")
    var ForceUpdateMessage : String? = null,

    @SerializedName("UpdateMessage")
    var UpdateMessage : String? = null,

    @SerializedName("URLs")
    var URLs : URLs? = URLs(),

    @SerializedName("SiteURLs")
    var SiteURLs : SiteURLs? = SiteURLs())
