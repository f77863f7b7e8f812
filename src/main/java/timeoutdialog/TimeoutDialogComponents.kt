/*
 * Stores the timer icon as a reusable composable lambda, passed to the timeout dialog as its
 * message content.
 */
package timeoutdialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R
import androidx.compose.material.Icon

internal object TimeoutDialogComponents {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_timer),
            null,
            tint = SuperTheme.LocalSuperColors.current.icon.primary
        )
    }
}
