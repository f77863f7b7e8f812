package app.start

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.SuperApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start chain: the manifest's SuperApplication starts, and MainActivity comes up with its Compose content. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer().start()
        Device.prepare()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun mainActivityStartsAndSetsItsContent() {
        assertTrue(ApplicationProvider.getApplicationContext<Context>() is SuperApplication)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
                assertTrue(content.getChildAt(0) is ComposeView)
            }
        }
    }
}
