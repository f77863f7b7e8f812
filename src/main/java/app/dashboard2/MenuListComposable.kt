/*
 * Passes the modifier, menu items, expanded flag and click callback straight to MenuList, in the
 * same order.
 */
package app.dashboard2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ge.tnet.superapp.features.home.api.models.menu.MenuModel

@Composable
fun MenuListComposable(
    modifier: Modifier,
    menuItems: List<MenuModel>,
    expanded: Boolean,
    onItemClick: (MenuModel) -> Unit,
) {
    MenuList(
        modifier,
        menuItems,
        expanded,
        onItemClick,
    )
}
