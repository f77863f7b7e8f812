package ge.tnet.superapp.features.wowchy.categories.codegen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import screen.ScreenEffects
import wowchycategories.WowchyCategoriesContract

/** The categories screen's actions: a tap on a category picks it (a tap on an unknown id picks none). */
internal class WowchyCategoriesActions(
    private val scope: CoroutineScope,
    private val screen: WowchyCategoriesContract,
) : ScreenEffects {

    private val state get() = screen.state as MutableStateFlow<WowchyCategoriesContract.State>

    fun onCategoryClicked(id: String) = state.update { current ->
        current.copy(selected = current.categories.firstOrNull { it.id == id })
    }

    /** Builds the actions of one view model, in its scope. */
    fun interface ActionsFactory {
        fun create(scope: CoroutineScope, screen: WowchyCategoriesScreenViewModel): WowchyCategoriesActions
    }
}
