package app.start

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import ge.tnet.superapp.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host (README, "Start the app"); not a test, so `mvn test` leaves it out.
 * It runs the replacement server, starts the real Application and MainActivity on Robolectric's
 * paused looper, lets the first screen settle, prints the texts it shows and writes a PNG of it.
 *
 *   -Dstart.deeplink=LINK   open LINK as the intent's data (-Dstart.extra=true: as the "deeplink" extra)
 *   -Dstart.png=FILE        where the screenshot goes (target/start.png)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = StubServer().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            Device.prepare()
            val intent = Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_MAIN)
            System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() }?.let { link ->
                if (System.getProperty("start.extra") == "true") intent.putExtra("deeplink", link)
                else intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
            }
            ActivityScenario.launch<MainActivity>(intent).use {
                settle()
                val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                println("---- screen texts ----")
                roots.forEach { printTexts(it) }
                println("----------------------")
                val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
                png.parentFile?.mkdirs()
                png.outputStream().use { out ->
                    compose.onAllNodes(isRoot())[roots.lastIndex].captureToImage().asAndroidBitmap()
                        .compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                println("screenshot: $png")
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper and the compose clock until the screen has nothing more to do. */
    private fun settle() {
        repeat(10) {
            compose.waitForIdle()
            compose.mainClock.advanceTimeBy(500)
        }
        compose.waitForIdle()
    }

    private fun printTexts(node: SemanticsNode, depth: Int = 0) {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        val role = config.getOrNull(SemanticsProperties.Role)?.let { "[$it${if (config.getOrNull(SemanticsProperties.Selected) == true) ", selected" else ""}] " } ?: ""
        if (texts.isNotEmpty() || role.isNotEmpty()) println("  ".repeat(depth) + role + texts.joinToString(" | "))
        node.children.forEach { printTexts(it, if (texts.isNotEmpty() || role.isNotEmpty()) depth + 1 else depth) }
    }
}
