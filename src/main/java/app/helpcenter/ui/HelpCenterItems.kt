/*
 * Defines the two fixed rows that open the help-center list. The first is a header that asks the
 * user to pick a help option, with start padding and secondary text color. The second is a dotted
 * divider below it. Both are item lambdas, so the list builder passes them straight to item().
 */
package app.helpcenter.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import app.ui.DottedLine
import ge.tnet.superapp.R

object HelpCenterItems {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.help_center_choose_help_options),
            modifier = Modifier.padding(start = LocalSuperImages.current.spacing.medium),
            color = LocalSuperColors.current.text.secondary,
            style = LocalSuperTypography.current.bodyText3,
        )
    }
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        DottedLine()
    }
}
