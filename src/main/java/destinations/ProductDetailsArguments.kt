package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.navigation.args.NavArgWithDefault
import app.navigation.args.ProductDetailsNavigation

// The arguments of the ProductDetailsScreen route. Their defaults are those of the route builder
// (ProductDetailsModeNavHelper.productDetailsScreenRoute), so a route that leaves one out still opens.

val productDetailsProductIdArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val productTitleArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

val displayShareButtonArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = ProductDetailsNavigation.ProductDetailsNavConfig.showShareButton
}

/** The screen's mode, read back from the JSON the route builder writes; ORIGINAL_PRODUCT when left out. */
val productDetailsModeArgument: NavArgumentBuilder.() -> Unit = NavArgWithDefault
