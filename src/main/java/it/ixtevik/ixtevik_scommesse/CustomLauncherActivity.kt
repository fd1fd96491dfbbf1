/*
 * Shows a splash screen, fetches a client version descriptor from the server and then either opens
 * the web app or asks the user to update. onCreate calls checkVersion, which observes the LiveData
 * returned by HttpReader. A null result ends the activity; otherwise the installed version is
 * compared with currentVersion and versionRequired. When the app is behind, an AlertDialog offers
 * a download through DownloadController, a site link, or a refusal whose effect depends on whether
 * the update is forced. openWebApp launches the site through TwaLauncher, and onDestroy releases
 * that launcher.
 */
package it.ixtevik.ixtevik_scommesse

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.androidbrowserhelper.trusted.TwaLauncher

import it.ixtevik.ixtevik_scommesse.Model.ClientVersion
import it.ixtevik.ixtevik_scommesse.Model.Version

class CustomLauncherActivity : AppCompatActivity() {

    private lateinit var downloadController: DownloadController
    private var twaLauncher: TwaLauncher? = null

    /**
     * Read from a JVM system property, falling back to the default string when it is unset; both
     * the version descriptor URL and the web app URL are built on it.
     */
    private val baseUrl = System.getProperty("launcher.baseUrl", "https://launcher.example")
    private val versione = BuildConfig.VERSION_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen_layout)

        checkVersion()


    }

    private fun checkVersion() {

        // The request runs on a background thread and the result arrives later through the
        // returned LiveData, so every decision is made inside the observer.
        val data = HttpReader<ClientVersion>().get("$baseUrl/clientVersion.json", ClientVersion::class.java)

        data.observe(this) {
            if (it == null) {
                Toast.makeText(this, R.string.version_check_failed_text, Toast.LENGTH_LONG).show()
                finish()
                return@observe
            }
            val appVersion = Version(versione)
            // The non-null assertions throw a NullPointerException if the descriptor has no
            // androidClient or lacks either version field.
            val requiredVersion = Version(it.androidClient?.versionRequired!!)
            val currentVersion = Version(it.androidClient?.currentVersion!!)

            if (appVersion >= currentVersion) {

                openWebApp()



            } else {

                // Two cases lead here: currentVersion is above the app but versionRequired is not,
                // which gives an optional update; or versionRequired is also above the app, which
                // gives a forced one.
                val isForce = appVersion < requiredVersion
                val appUpdateUrl = it.androidClient?.urls?.BPP
                // The file name is the text after the last slash, so a URL ending in /app.apk
                // gives app.apk; with no slash, lastIndexOf returns -1 and the whole URL is used.
                val fileName = appUpdateUrl!!.substring(appUpdateUrl.lastIndexOf('/') + 1)
                downloadController = DownloadController(this, appUpdateUrl, fileName)


                var msg: String
                var positiveLabel: String
                var negativeLabel: String

                if (isForce) {
                    positiveLabel = getString(R.string.force_update_ok_text)
                    negativeLabel = getString(R.string.force_update_cancel_text)
                    msg = it.androidClient?.forceUpdateMessage!!
                } else {
                    positiveLabel = getString(R.string.update_ok_text)
                    negativeLabel = getString(R.string.update_cancel_text)
                    msg = it.androidClient?.updateMessage!!
                }

                // The server message is used as a format string with the positive and negative
                // labels as its two arguments, so its text can name the buttons.
                AlertDialog.Builder(this)
                        .setMessage(String.format(msg, positiveLabel, negativeLabel))
                        .setPositiveButton(positiveLabel) { dialog, which ->
                            try {
                                val intent = Intent(this, UpdateService::class.java)
                                downloadController.enqueueDownload()
                            } catch(nullEx: NullPointerException) {
                                Log.d("Launcher", "URI parsing failed" + nullEx.message)
                            }
                        }
                        // without a site URL the button is left out
                        .setNeutralButton(if (it.androidClient?.siteURLs?.BPP != null) getString(R.string.go_to_download_text) else null) { dialog, which ->
                            try {
                                // The site link opens in a new task; on a forced update the
                                // process then exits, so the outdated app does not go on to the
                                // web app.
                                var intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.androidClient?.siteURLs?.BPP))
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                                startActivity(intent)
                                if(isForce){
                                    System.exit(0)
                                }
                            } catch (nullEx: NullPointerException) {
                                Log.d("Launcher", "URI parsing failed" + nullEx.message)
                            }
                        }
                        .setNegativeButton(negativeLabel) { dialog, which ->
                            if (isForce)
                                // Declining a forced update ends the process, while declining an
                                // optional one continues to the web app.
                                System.exit(0)
                            else
                                openWebApp()
                        }
                        .create().show()
            }
        }
    }

    private fun openWebApp() {
        twaLauncher = TwaLauncher(this)
        // The installed version name is passed as the ver query parameter.
        twaLauncher?.launch(Uri.parse("$baseUrl/Default.aspx?ch=40&ver=$versione"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // twaLauncher is still null if the web app was never opened, for example after a failed
        // version check.
        twaLauncher?.destroy()
    }
}
