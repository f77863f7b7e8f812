/*
 * Alert snackbar payload with an icon resource, a type and optional colour overrides.
 */
package ge.tnet.superapp.core.navigation.models

import androidx.compose.material.SnackbarDuration
import androidx.compose.ui.graphics.Color

data class AlertSnackBarData(
    override val id: String,
    override val title: String,
    override val description: String? = null,
    val icon: Int,
    val type: AlertSnackBarType,
    val backgroundColor: Color? = null,
    val textColor: Color? = null,
) : SnackBarData {
    /**
     * Fixed to Short rather than passed in, so callers cannot change it.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Short
}
