package app.bottombar

import androidx.annotation.DrawableRes
import ge.tnet.superapp.R

/**
 * The tabs of the main bottom bar, in bar order. Each tab's route is registered in the root graph
 * with its showBottomBar argument.
 */
enum class NavItem(
    val route: String,
    @DrawableRes val icon: Int,
    val showInBottomBar: Boolean = true,
) {
    Home("Home", R.drawable.ic_nav_home),
    Products("Products", R.drawable.ic_nav_products),
    Hub("Hub", R.drawable.ic_nav_hub),
    Cart("Cart", R.drawable.ic_nav_cart),
    Payments("Payments", R.drawable.ic_nav_payments),
}
