package products

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.categories.ui.ProductCategoriesContent
import app.navigation.args.FilterDefaults

/**
 * The "Products" destination (the categories tab): the category grid of ProductCategoriesContent
 * with its view model. Its two flags have no placeholder in the route, so they keep these defaults.
 */
val productsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProductCategoriesContent.ProductCategoriesScreen(model = hiltViewModel())
}

val productsShowBottomBarArgument: NamedNavArgument = navArgument("showBottomBar") {
    type = NavType.BoolType
    defaultValue = FilterDefaults.defaultShowBottomBar
}

val productsShowSearchBoxArgument: NamedNavArgument = navArgument("showSearchBox") {
    type = NavType.BoolType
    defaultValue = FilterDefaults.defaultShowSearchBox
}
