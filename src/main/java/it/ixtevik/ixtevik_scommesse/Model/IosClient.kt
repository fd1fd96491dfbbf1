/*
 * Gson model holding only the iOS client's version string.
 */
package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

data class IosClient (
    @SerializedName("Version")
    var version : String? = null)
