package app.start

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import backend.StubServer
import ge.tnet.superapp.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.bytecode.Sandbox
import java.io.File
import java.lang.reflect.Method
import java.net.URL

/**
 * The start command's host (README, "Start the app"); not a test, so `mvn test` leaves it out.
 * It runs the replacement server, starts the real Application and MainActivity on Robolectric's
 * paused looper, lets the first screen settle, prints the texts it shows and writes a PNG of it.
 *
 *   -Dstart.deeplink=LINK   open LINK as the intent's data (-Dstart.extra=true: as the "deeplink" extra)
 *   -Dstart.png=FILE        where the screenshot goes (target/start.png)
 */
@RunWith(StartApp.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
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
                if (intent.action == Intent.ACTION_VIEW || intent.hasExtra("deeplink")) {
                    // DeepLinkHandler holds a cold-start link until a lifecycle event or route change
                    // after the first screen: the host leaves the app and comes back once.
                    it.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
                    settle()
                }
                val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
                println("---- screen texts ----")
                roots.forEach { printTexts(it) }
                println("----------------------")
                val png = File(System.getProperty("start.png") ?: "target/start.png").absoluteFile
                png.parentFile?.mkdirs()
                png.outputStream().use { out ->
                    // The top window (a dialog's, when one is open), drawn in software: captureToImage's
                    // forced redraw never completes on Robolectric (robolectric#8071).
                    (roots.last().root as ViewRootForTest).view.rootView.drawToBitmap()
                        .compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                println("screenshot: $png")
            }
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Started before the Application (class set-up runs first), so its start reads the crash service's DSN. */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() { server = StubServer().start() }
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

    /**
     * Robolectric's runner, but the native runtime finds its system fonts: it copies the class path's first
     * "fonts/" and reads fonts.xml there, and the app's own package `fonts` (target/classes) comes before
     * nativeruntime-dist-compat's, leaving no "sans-serif" (NPE in Typeface.setSystemFontMap).
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val thread = Thread.currentThread()
            val loader = thread.contextClassLoader
            thread.contextClassLoader = object : ClassLoader(loader) {
                override fun getResource(name: String): URL? =
                    if (name == "fonts/") loader.getResource("fonts/fonts.xml")?.let { URL(it.toString().removeSuffix("fonts.xml")) }
                    else super.getResource(name)
            }
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod)
            } finally {
                thread.contextClassLoader = loader
            }
        }
    }
}
