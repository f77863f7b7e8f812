package ge.tnet.superapp.features.onboarding.into.codegen

import app.ui.action2.ActionDispatcher
import config.ConfigRepository
import destination.DestinationType
import dispatchers.AddressDispatchers
import ge.tnet.superapp.features.maintenance.common.models.intro.IntroFeaturesItemModel
import ge.tnet.superapp.features.onboarding.intro.setup.di.IntroChainManager
import ge.tnet.superapp.features.onboarding.intro.setup.di.goOn
import introscreen.IntroScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenActions
import java.util.Locale

/**
 * The intro's buttons: one page per intro feature of the server, in the app's language (its
 * default locale, "ka-GE"; a feature's locale may name the language alone, "ka"), else in the first
 * language the server gives. "Next" turns the page; on the last page, and with "Skip",
 * the intro ends and the chain goes on. With no feature to show, it goes on at once.
 */
class IntroScreenActions(
    private val scope: CoroutineScope,
    private val screen: IntroScreenViewModel,
    private val configRepository: ConfigRepository,
    private val introChainManager: IntroChainManager,
    private val actionDispatcher: ActionDispatcher,
    private val dispatchers: AddressDispatchers,
) : ScreenActions {

    @Suppress("UNCHECKED_CAST")
    private val state get() = screen.state as MutableStateFlow<IntroScreenContract.State>

    init {
        scope.launch(dispatchers.io) {
            val features = configRepository.fetchConfig(withUI = false).getOrNull()?.introFeatures.orEmpty()
            val pages = pagesFor(features, Locale.getDefault().toLanguageTag())
            state.update { it.copy(pages = pages, page = 0, loading = false) }
            if (pages.isEmpty()) introChainManager.goOn(DestinationType.INTRO, actionDispatcher)
        }
    }

    fun onNext() {
        if (state.value.isLastPage) onSkip() else state.update { it.copy(page = it.page + 1) }
    }

    fun onSkip() {
        scope.launch(dispatchers.io) { introChainManager.goOn(DestinationType.INTRO, actionDispatcher) }
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface ActionsFactory {
        fun create(scope: CoroutineScope, screen: IntroScreenViewModel): IntroScreenActions
    }

    companion object {
        fun pagesFor(features: Map<String, List<IntroFeaturesItemModel>>, language: String): List<IntroFeaturesItemModel> =
            features[language] ?: features[language.substringBefore('-')] ?: features.values.firstOrNull().orEmpty()
    }
}
