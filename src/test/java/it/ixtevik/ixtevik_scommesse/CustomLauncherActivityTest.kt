package it.ixtevik.ixtevik_scommesse

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomLauncherActivityTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private var clientVersion = ""

    @Before
    fun startServer() {
        server.createContext("/clientVersion.json") { exchange ->
            val body = clientVersion.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("launcher.baseUrl", baseUrl)
        // download ids count from 0 again
        ShadowDownloadManager.reset()
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("launcher.baseUrl")
    }

    private fun launch(versionRequired: String, currentVersion: String): CustomLauncherActivity {
        clientVersion = """{"AndroidClient": {"VersionRequired": "$versionRequired", "CurrentVersion": "$currentVersion",
            "ForceUpdateMessage": "Forced: %1${'$'}s or %2${'$'}s", "UpdateMessage": "Optional: %1${'$'}s or %2${'$'}s",
            "URLs": {"BPP": "$baseUrl/apk/scommesse.apk"}, "SiteURLs": {"BPP": "$baseUrl/download"}}}"""
        return Robolectric.buildActivity(CustomLauncherActivity::class.java).setup().get()
    }

    private fun updateDialog(): AlertDialog = awaitMain { ShadowAlertDialog.getLatestAlertDialog() }

    private fun clickUpdate(dialog: AlertDialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the dialog hands the click on through the main looper
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun upToDateAppOpensTheWebApp() {
        val activity = launch("10.0.0", "10.1.4")
        val opened = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("$baseUrl/Default.aspx?ch=40&ver=10.1.4", opened.dataString)
    }

    @Test
    fun failedVersionCheckSaysSoAndCloses() {
        clientVersion = "not json"
        val activity = Robolectric.buildActivity(CustomLauncherActivity::class.java).setup().get()
        assertEquals("Impossibile verificare la versione dell'app. Riprova più tardi.", awaitMain { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notNowOpensTheWebApp() {
        val activity = launch("10.1.4", "10.2")
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val opened = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals("$baseUrl/Default.aspx?ch=40&ver=10.1.4", opened.dataString)
    }

    @Test
    fun optionalUpdateDownloadsTheApk() {
        val activity = launch("10.1.4", "10.2")
        val dialog = updateDialog()
        assertEquals("Optional: Aggiorna or Non ora", shadowOf(dialog).message)
        assertEquals("Aggiorna", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)

        clickUpdate(dialog)
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals("$baseUrl/apk/scommesse.apk", shadowOf(downloads.getRequest(0)).uri.toString())
    }

    @Test
    fun olderThanRequiredForcesTheUpdate() {
        launch("10.1.5", "10.2")
        val dialog = updateDialog()
        assertEquals("Forced: Aggiorna ora or Esci", shadowOf(dialog).message)
        assertEquals("Esci", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
    }

    @Test
    fun completedDownloadOpensTheInstaller() {
        val activity = launch("10.0", "10.2")
        clickUpdate(updateDialog())

        // another download's completion is not this one
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        val installer = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals("content://it.ixtevik.ixtevik_scommesse.provider/downloads/scommesse.apk", installer.dataString)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertTrue(installer.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
