/*
 * Holds one shared back-arrow icon: the back-arrow drawable, tinted with the theme's main icon
 * colour and given no content description.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

object ContentHolder {

    /**
     * This returns the same lambda instance that the private object holds, so every caller passes
     * one stable reference.
     */
    val BackArrowContent: @Composable () -> Unit = BackArrowIcon.Instance

    private object BackArrowIcon {
        val Instance: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                tint = SuperTheme.LocalSuperColors.current.icon.main,
                contentDescription = null
            )
        }
    }
}
