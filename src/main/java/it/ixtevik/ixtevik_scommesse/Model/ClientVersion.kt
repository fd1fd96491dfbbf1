/*
 * Gson root model pairing the Android and iOS client entries under their JSON keys.
 */
package it.ixtevik.ixtevik_scommesse.Model

import com.google.gson.annotations.SerializedName

data class ClientVersion (

    @SerializedName("AndroidClient")
    var androidClient : AndroidClient? = AndroidClient(),

    @SerializedName("IosClient")
    var iosClient : IosClient? = IosClient())
