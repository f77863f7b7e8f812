package petrol

import bottombar.PetrolBottomBar

/**
 * History routes: the bottom bar type the history tab passes with its route, and the route pattern.
 */
interface HistoryRoutes {
    companion object {
        val bottomBarType: String = PetrolBottomBar::class.java.simpleName
    }
}

/** The history screen's route pattern, as the petrol graph registers it. */
fun HistoryRoutes.Companion.resolveHistoryRoute(): String =
    "PetrolHistoryScreen?showBottomBar={showBottomBar},bottomBarType={bottomBarType}"
