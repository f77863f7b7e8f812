package petrol

import bottombar.PetrolBottomBar

/**
 * History routes: the bottom bar type the history tab passes with its route.
 */
interface HistoryRoutes {
    companion object {
        val bottomBarType: String = PetrolBottomBar::class.java.simpleName
    }
}
