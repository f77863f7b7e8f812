package app.currency

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.start.Device
import app.ui.action2.NavigateAction
import backend.StubServer
import ge.tnet.superapp.MainActivity
import ge.tnet.superapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The currency jobs, from the app's start: MainActivity, then the app's own routes, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class CurrencyJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun launch() {
        server = StubServer().start()
        Device.prepare()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario.close()
        server.stop()
    }

    private fun open(route: String) {
        scenario.onActivity { it.themeManager.dispatch(NavigateAction(route)) }
        compose.waitForIdle()
    }

    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<Context>().getString(id, *args)

    private fun waitForText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun currenciesListAndATapMarksAFavourite() {
        open("CurrenciesScreen?showBottomBar=true,bottomBarType=CurrencyBottomBar")
        waitForText(text(R.string.currencies_screen_title))
        waitForText("Pound Sterling")

        compose.onNodeWithText("Euro").performClick()
        compose.waitUntil(10_000) { server.ratesAndFuel.favourites.values.any { "2" in it } }
        waitForText(text(R.string.currencies_screen_favorite_added_message))
        assertTrue(server.ratesAndFuel.favourites.values.single().contains("2"))
    }
}
