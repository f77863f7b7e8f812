/*
 * Carries the petrol analytics screen's four route values as one immutable object.
 */
package petrol

internal data class PetrolAnalyticsScreenArgs(
    val isSelectionMode: Boolean,
    val fuelType: String,
    val showBottomBar: Boolean,
    val bottomBarType: String,
)
