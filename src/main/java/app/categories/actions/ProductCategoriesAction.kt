package app.categories.actions

import app.ui.action2.Action

/** What the Products tab asks of ProductCategoriesViewModel: the first load and a pull to refresh. */
sealed class ProductCategoriesAction(name: String) : Action(name) {
    object Load : ProductCategoriesAction("Load")
    object Refresh : ProductCategoriesAction("Refresh")
}
