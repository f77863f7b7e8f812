/*
 * Groups boolean flags for product display; none has a default, so each must be passed.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

data class FlagsStateModel(
    val showShareButton: Boolean,
    val displayTabs: Boolean,
    val isMysteryBox: Boolean,
    val hasSimilar: Boolean,
)
