/*
 * Holds two composable lambdas as fields. One shows a small-error alert snackbar and ignores the
 * SnackbarData it receives. The other draws a loading bar inside an AnimatedVisibility scope.
 */
package app.ui.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.LoadingBar
import app.ui.snackbar.AlertSnackBar
import androidx.compose.material.SnackbarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType

private object CheckoutOptionsComposables {
    val snackbarLambda: @Composable (SnackbarData) -> Unit = {
        AlertSnackBar(AlertSnackBarType.SMALL_ERROR)
    }
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingBar()
    }
}
