package cinema

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.di.ViewModelComponent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor

/** The app's own singleton component, as the Application built it. */
fun appComponent(): AppComponent =
    ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent

/** The view model [name] as the app's view-model component builds it for a screen with [args]. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> viewModel(name: String, vararg args: Pair<String, Any?>): T =
    ViewModelComponent(appComponent(), null, SavedStateHandle(mapOf(*args)), null).viewModelProviders.getValue(name).get() as T

/** Every action that reaches the end of the app's action bus (after the view models), in order. */
fun ActionDispatcher.passedOn(): List<Action> {
    val seen = mutableListOf<Action>()
    register("cinema.test.passedOn", object : ActionDispatcherInterceptor {
        override val actionDispatcherInterceptorId = "cinema.test.passedOn"
        override fun onAction(action: Action): Action = action.also { seen += it }
    })
    return seen
}
