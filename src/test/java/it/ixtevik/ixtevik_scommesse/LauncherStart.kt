package it.ixtevik.ixtevik_scommesse

import android.app.AlertDialog
import android.os.Looper

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start (README): the real launcher under Robolectric, against the launcher server that
 * -Dlauncher.baseUrl names, printing what it did. Surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStart {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(CustomLauncherActivity::class.java).setup().get()
        println(awaitMain {
            shadowOf(activity).nextStartedActivity?.let { "Opened ${it.data}" }
                ?: ShadowAlertDialog.getLatestAlertDialog()?.let { dialog ->
                    val buttons = listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE)
                    "Dialog: ${shadowOf(dialog).message}\nButtons: " + buttons.joinToString(" | ") { dialog.getButton(it).text }
                }
                ?: ShadowToast.getTextOfLatestToast()?.let { "Message: $it" + if (activity.isFinishing) "\nClosed" else "" }
        })
    }
}

/** Runs the main looper until [result] gives something, while the launcher's request runs on its own thread. */
fun <T> awaitMain(result: () -> T?): T {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        result()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("the launcher did nothing within 10 s")
}
