/*
 * Builds the language picker's view model from the app's own component, sends one Select event
 * through the app's dispatcher and checks every effect in one pass.
 */
package settings

import android.app.LocaleManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.InjectableApplication
import app.di.ViewModelComponent
import app.start.waitFor
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import ge.tnet.superapp.features.settings.presentation.languagePicker.vm.LanguagePickerScreenViewModel
import org.junit.After
import payments.PaymentsApp
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Picking the language (no screen reaches the picker; its view model comes from the app's own
 * view-model component): the picked language is stored and set as the app's locales, the cached
 * API answers are dropped, and the picker asks for the loading indicator and to be dismissed.
 */
@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    /**
     * PaymentsApp drives the activity itself, and the empty rule only lets it wait on Compose.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val started = PaymentsApp(compose)

    @Before
    fun start() {
        started.launch()
    }

    @After
    fun close() = started.close()

    @Test
    fun pickedLanguageIsStoredAndApplied() {
        // The app's generated component supplies the environment, preferences, cache and context
        // that the picker works with.
        val app = ApplicationProvider.getApplicationContext<InjectableApplication>().generatedComponent() as AppComponent
        // The view model is looked up by class name in the provider map, and getValue throws if
        // none is registered.
        val vm = ViewModelComponent(app, null, SavedStateHandle(), null).viewModelProviders
            .getValue(LanguagePickerScreenViewModel::class.java.name).get() as LanguagePickerScreenViewModel
        // The picker starts on ka, so selecting en is a real change.
        assertEquals("ka", vm.state.value.selectedLanguage)
        val seen = mutableListOf<Action>()
        // Records every action and passes it on unchanged. It is registered before the select so
        // the picker's own actions are seen.
        app.environment.get().addInterceptor(object : ActionDispatcherInterceptor {
            override val actionDispatcherInterceptorId = "LanguagePickerTest"
            override fun onAction(action: Action): Action = action.also { seen += it }
        })
        // Puts in one cached entry, so the size check below proves the cache was emptied.
        app.retroCacheManager.get().cache.put("Products:/products", "cached")

        app.environment.get().dispatch(languagepicker.Event.Select("en"))

        // Polls until the view model shows the choice, and the other effects are checked after
        // that.
        waitFor { vm.state.value.selectedLanguage == "en" }
        assertEquals("en", app.appPreferences.get().language)
        val locales = app.context.getSystemService(LocaleManager::class.java)!!.applicationLocales
        assertEquals("en", locales.toLanguageTags())
        assertEquals(0, app.retroCacheManager.get().cache.size())
        // Only loading and navigation actions are compared, in order: loading turned on, then
        // dismiss.
        assertEquals(listOf(loading.Event.Loading(true), navigation.Event.Dismiss),
            seen.filter { it is loading.Event || it is navigation.Event })
    }
}
