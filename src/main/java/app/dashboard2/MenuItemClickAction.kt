/*
 * Binds one menu item to its click callback as a no-argument action.
 */
package app.dashboard2

import ge.tnet.superapp.features.home.api.models.menu.MenuModel

class MenuItemClickAction(
    val onClick: (MenuModel) -> Unit,
    val menu: MenuModel,
) : () -> Unit {
    override fun invoke() {
        onClick(menu)
    }
}
