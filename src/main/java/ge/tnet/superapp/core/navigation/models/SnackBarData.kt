/*
 * Common contract for snackbar payloads: an id, text and how long the snackbar stays visible.
 */
package ge.tnet.superapp.core.navigation.models

import androidx.compose.material.SnackbarDuration

interface SnackBarData {
    val id: String
    val title: String
    val description: String?
    val duration: SnackbarDuration
}
