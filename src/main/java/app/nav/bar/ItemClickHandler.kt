/*
 * Binds an item to a click callback and returns a no-argument lambda; onClick runs only when that
 * lambda is invoked.
 */
package app.nav.bar

import app.bottombar.NavItem

internal fun ItemClickHandler(onClick: (NavItem) -> Unit, item: NavItem) = { onClick(item) }
