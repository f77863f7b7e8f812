/*
 * Immutable row model for picking a destination, whose helper returns a modified copy instead of
 * changing the instance.
 */
package ticket

import ge.tnet.superapp.core.ui.models.ItemThemeParameterModel

data class SelectDestinationItem(
    val id: String,
    val from: String,
    val to: String,
    val value: String,
    val deepLink: String,
    val colors: List<ItemThemeParameterModel>,
    val displayPlaceholder: Boolean,
) {
    /**
     * Returns a copy with displayPlaceholder forced to true, and the original stays unchanged.
     */
    fun withDisplayPlaceholder(): SelectDestinationItem {
        return this.copy(
            displayPlaceholder = true
        )
    }
}
