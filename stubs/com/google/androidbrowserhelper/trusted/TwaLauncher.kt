// Stand-in for TwaLauncher of com.google.androidbrowserhelper, which no registry here serves. It has
// only what the app calls, and opens the URL in a Custom Tab through androidx.browser: what a Trusted
// Web Activity falls back to where no browser can show one.
package com.google.androidbrowserhelper.trusted

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

class TwaLauncher(private val context: Context) {

    fun launch(url: Uri) {
        CustomTabsIntent.Builder().build().launchUrl(context, url)
    }

    // The Custom Tab is opened without a service connection, so there is nothing to release.
    fun destroy() {
    }
}
