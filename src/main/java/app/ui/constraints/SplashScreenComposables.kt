/*
 * Holds the close-button icon content as a single composable lambda, so the same instance is
 * passed to IconButton on every recomposition.
 */
package app.ui.constraints

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ge.tnet.superapp.R
import app.theme.sizes.LocalSuperColors
internal object SplashScreenComposables {

    /**
     * The tint comes from LocalSuperColors each time the lambda composes, so it follows the
     * current theme.
     */
    val closeIconLambda: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = LocalSuperColors.current.content.icon,
            modifier = Modifier.size(34.dp)
        )
    }

}
