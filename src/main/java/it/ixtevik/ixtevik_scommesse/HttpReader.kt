/*
 * Fetches a URL on a background coroutine and parses the JSON body with Gson into a LiveData
 * value. get starts loadData on Dispatchers.IO in the ViewModel's scope and returns the LiveData
 * at once. loadData later posts either the parsed object or null after any exception.
 */
package it.ixtevik.ixtevik_scommesse

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HttpReader<X> : ViewModel() {

    /**
     * One LiveData per instance: every call to get on the same instance posts into it, so all of
     * its observers see each result.
     */
    private val content = MutableLiveData<X>()


    private fun loadData(apiUrl: String, clazz: Type) {
        var connection: HttpURLConnection? = null
        try {
            // Connect to the URL using java's native library
            val url = URL(apiUrl)
            // If the connection is not an HttpURLConnection, the cast gives null and nothing is
            // posted at all.
            connection = url.openConnection() as? HttpURLConnection
            connection?.let {
                it.requestMethod = "GET"

                it.setRequestProperty("Content-Type", "application/json; utf-8")
                it.setRequestProperty("Accept", "application/json")

                val bufferedReader = it.inputStream.bufferedReader()
                var inputLine = bufferedReader.readLine()
                var output = ""

                // Lines are joined without their line breaks, which JSON parsing does not need.
                while (inputLine != null) {
                    output += inputLine
                    inputLine = bufferedReader.readLine()
                }

                val dataObject = Gson().fromJson<X>(output, clazz)
                bufferedReader.close()
                // postValue is used because this code runs off the main thread.
                content.postValue(dataObject)

            }
        } catch (ex: Exception) {
            Log.d("HttpReader", ex.message + ex.stackTrace)
            // null tells the observer that the request failed
            content.postValue(null)
        } finally {
            connection?.disconnect()
        }
    }


    fun get(url: String, clazz: Type): MutableLiveData<X> {
        // get returns before the request finishes; observers receive the value once it is posted.
        viewModelScope.launch(Dispatchers.IO) {
            loadData(url, clazz)
        }
        return content
    }
}
