/*
 * Delete-cart icon state; by default the loader is hidden and interaction is enabled.
 */
package cart4

data class DeleteCartIconButtonStateModel(val displayDeleteCartLoader: Boolean = false,val interactionEnabled: Boolean = true)
