/*
 * Snackbar payload for an in-app notification, with an optional image URL and a required deep
 * link, shown for the Long duration.
 */
package ge.tnet.superapp.core.navigation.models

import androidx.compose.material.SnackbarDuration

data class InAppNotificationData(
    override val id: String,
    override val title: String,
    override val description: String,
    val imageUrl: String? = null,
    val deepLink: String,
) : SnackBarData {
    override val duration: SnackbarDuration = SnackbarDuration.Long
}
