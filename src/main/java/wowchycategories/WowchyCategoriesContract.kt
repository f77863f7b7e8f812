package wowchycategories

import ge.tnet.superapp.features.wowchy.common.model.WowchyCategoryStateModel
import kotlinx.coroutines.flow.StateFlow
import screen.ScreenEffects

/** The wowchy categories screen: the categories it lists, the one picked, and its actions. */
interface WowchyCategoriesContract {
    val state: StateFlow<State>
    val effects: ScreenEffects

    data class State(
        val title: String,
        val categories: List<WowchyCategoryStateModel>,
        val selected: WowchyCategoryStateModel? = null,
    )
}

/** The categories screen starts with the args' categories, none picked. */
fun WowchyCategoriesInitialState(args: args.WowchyCategoriesArgs): WowchyCategoriesContract.State =
    WowchyCategoriesContract.State(title = args.title, categories = args.categories)
