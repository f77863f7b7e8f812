/*
 * Renders the quantity stepper and command action bar in a launched ComponentActivity, inside the
 * theme and an action dispatcher provider, and checks which buttons are enabled and what a click
 * reports. Buttons are found by their semantics role and picked by index in the order they are
 * drawn. The countdown check calls the seconds formatter directly.
 */
package app.counter.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.state.ChangeDirection
import app.state.MechanicalCounterState
import app.theme.sizes.ProvideSuperTheme
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.CommandAction
import app.ui.actionbar.commandActionBar
import app.ui.nodes.StringResources
import locals.ProvideActionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Rules of the shared UI pieces: the quantity stepper's bounds, the bottom bar's enabled rule and
 * dispatch, and the timers' countdown format.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedUiRulesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Matches every node whose role is Button; each stepper adds two, decrease first and then
     * increase.
     */
    private val buttons = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    /**
     * ActivityScenario cannot launch an activity the package manager does not know, so
     * ComponentActivity is registered with the shadow package manager first.
     */
    private fun show(bus: ActionDispatcher = ActionDispatcher(), content: @Composable () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { ProvideSuperTheme(isDark = false) { ProvideActionDispatcher(bus) { content() } } }
        }
    }

    /**
     * Each stepper runs from 0 to 3. By default the total equals the current value, under a cap of
     * 10.
     */
    private fun counter(current: Int, total: Int = current, maxTotal: Int = 10, enabled: Boolean = true) =
        MechanicalCounterState(
            current = current, min = 0, max = 3, maxTotalQuantity = maxTotal,
            totalQuantity = total, info = null, isEnabled = enabled,
        )

    @Test
    fun stepperStopsAtItsBoundsAndReportsTheDirection() {
        val clicks = mutableListOf<ChangeDirection>()
        show { QuantityStepper(state = counter(current = 0), onClick = { clicks += it }) }
        // At the minimum of 0 the decrease button is disabled.
        compose.onAllNodes(buttons)[0].assertIsNotEnabled()
        compose.onAllNodes(buttons)[1].assertIsEnabled().performClick()
        assertEquals(listOf(ChangeDirection.INCREASE), clicks)
    }

    @Test
    fun stepperCannotGrowPastItsMaxTheTotalCapOrWhileDisabled() {
        show {
            androidx.compose.foundation.layout.Column {
                QuantityStepper(state = counter(current = 3), onClick = {})
                QuantityStepper(state = counter(current = 1, total = 10), onClick = {})
                QuantityStepper(state = counter(current = 1, enabled = false), onClick = {})
            }
        }
        // Indices 0 and 1 belong to the first stepper, 2 and 3 to the second, 4 and 5 to the
        // third. At 3 the first can still decrease, but its increase at 1 is off. The second's
        // increase at 3 is off because the total hits the cap of 10, and the third's increase at 5
        // is off because it is disabled.
        compose.onAllNodes(buttons)[0].assertIsEnabled()
        compose.onAllNodes(buttons)[1].assertIsNotEnabled()
        compose.onAllNodes(buttons)[3].assertIsNotEnabled()
        compose.onAllNodes(buttons)[5].assertIsNotEnabled()
    }

    @Test
    fun bottomBarDispatchesOnlyWhileBothCommandAndBarAllowIt() {
        val bus = ActionDispatcher()
        val seen = mutableListOf<Action>()
        bus.addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "test"
            override fun onAction(action: Action): Action? { seen += action; return null }
        })
        // A bare action whose identity alone shows it was dispatched.
        val go = object : Action("go") {}
        show(bus) {
            androidx.compose.foundation.layout.Column {
                commandActionBar(action = CommandAction("Pay", true, go))
                commandActionBar(action = CommandAction("Blocked", true, go), isEnabled = false)
            }
        }
        compose.onNodeWithText("Blocked").assertIsNotEnabled()
        // Only the enabled bar is clicked, so its single dispatch is the only action the
        // interceptor sees.
        compose.onNodeWithText("Pay").performClick()
        assertEquals(listOf<Action>(go), seen)
    }

    @Test
    fun countdownIsMinutesAndSecondsTwoDigitsEach() {
        // 90 seconds is 1 minute and 30 seconds, each part padded to two digits.
        assertEquals("01:30", StringResources.formatSeconds(90))
        assertEquals("00:05", StringResources.formatSeconds(5))
    }
}
