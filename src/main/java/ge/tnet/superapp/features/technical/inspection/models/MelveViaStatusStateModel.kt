/*
 * Holds inspection status state whose banner is nullable, so a status can come without a banner.
 */
package ge.tnet.superapp.features.technical.inspection.models

data class MelveViaStatusStateModel(
    val inspectDate: String,
    val isDateExpired: Boolean,
    val banner: MelveViaBannerStateModel?,
    val isNotificationActive: Boolean,
)
