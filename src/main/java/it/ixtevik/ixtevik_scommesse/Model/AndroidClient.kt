/*
 * Gson model of an Android client entry: version strings and update messages, plus nested URLs and
 * SiteURLs objects, each field bound to its capitalised JSON key.
 */
package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

data class AndroidClient (
    @SerializedName("VersionRequired")
    var versionRequired : String? = null,

    @SerializedName("CurrentVersion")
    var currentVersion : String? = null,

    @SerializedName("ForceUpdateMessage")
    var forceUpdateMessage : String? = null,

    @SerializedName("UpdateMessage")
    var updateMessage : String? = null,

    @SerializedName("URLs")
    var urls : URLs? = URLs(),

    @SerializedName("SiteURLs")
    var siteURLs : SiteURLs? = SiteURLs())
