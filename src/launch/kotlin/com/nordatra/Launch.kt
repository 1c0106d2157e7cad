/*
 * Drives the app for a set span of wall-clock time, then reports what it shows. HostRule has order
 * 0, so it is the outer rule: its before() resets shared state and hooks service delivery before
 * the compose rule (order 1) launches TouchScreenComponent. run() then alternates sleeps with
 * waitForIdle until the deadline. After that it reads every Text semantics value and draws the
 * activity window and each showing dialog into a PNG.
 */
package com.nordatra

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.nordatra.host.HostRule
import com.nordatra.host.HostRunner
import com.nordatra.ui.component.TouchScreenComponent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the program: the application and its launcher activity in Robolectric, with the backend
 * stand-in, then lets the main looper run for a while (-Dlaunch.seconds, 10 by default), prints
 * the texts on screen and saves each window as target/screenshot-N.png. Run it through the README's
 * start command; it is not one of the tests.
 */
@RunWith(HostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @get:Rule(order = 0)
    val host = HostRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<TouchScreenComponent>()

    @Test
    fun run() {
        // The property is read as whole seconds, so the default 10 gives a deadline 10 000 ms from
        // now; a non-numeric value makes toLong throw and fails the run.
        val until = System.currentTimeMillis() + 1000L * System.getProperty("launch.seconds", "10").toLong()
        while (System.currentTimeMillis() < until) {
            // The sleep lets real time pass for the app's background work; waitForIdle then runs
            // the main looper and Compose until idle, which also fires HostRule's idle handler and
            // so delivers any started services.
            Thread.sleep(100)
            compose.waitForIdle()
        }
        // The unmerged tree lists each node's own text, so labels merged into a clickable parent
        // still appear one by one; a node can carry several strings, hence flatMap.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes()
            .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("On screen:")
        texts.forEach { println("  $it") }
        // The activity window is always index 0; dialogs follow in the order ShadowDialog returns
        // them, and dismissed ones are skipped.
        val windows = listOf(compose.activity.window) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!! }
        windows.forEachIndexed { index, window ->
            val view = window.decorView
            // createBitmap rejects a zero width or height, so this needs the decor view to have
            // been laid out.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // Views may only be touched on the UI thread, so drawing into the bitmap's canvas is
            // posted there.
            compose.runOnUiThread { view.draw(Canvas(bitmap)) }
            val file = File("target/screenshot-$index.png")
            // PNG is lossless, so the quality 100 has no effect; use closes the stream even if
            // compress throws. The target directory must already exist, or outputStream throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${file.path}")
        }
    }
}
