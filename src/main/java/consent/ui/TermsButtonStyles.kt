/*
 * Supplies the labels for the consent sheet's decline and modify buttons as RowScope lambdas,
 * which TextButton takes as its content. Each lambda enters a private object to call its Content
 * extension. That extension reads colours and typography from the current SuperTheme, so the
 * lambdas work only inside that theme's composition.
 */
package consent.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.sizes.SuperTheme
import ge.tnet.superapp.R

object TermsButtonStyles {

    val declineStyle: @Composable RowScope.() -> Unit = { with(DeclineButtonContent) { Content() } }
    val modifyStyle: @Composable RowScope.() -> Unit = { with(ModifyButtonContent) { Content() } }

    /**
     * The secondary text colour sets the decline label apart from the primary-coloured modify
     * label.
     */
    private object DeclineButtonContent {
        @Composable
        fun RowScope.Content() {
            Text(
                text = stringResource(R.string.decline_button),
                color = SuperTheme.LocalSuperColors.current.text.secondary,
                style = SuperTheme.LocalSuperTypography.current.buttonBold
            )
        }
    }

    private object ModifyButtonContent {
        @Composable
        fun RowScope.Content() {
            Text(
                text = stringResource(R.string.button_modify),
                color = SuperTheme.LocalSuperColors.current.text.primary,
                style = SuperTheme.LocalSuperTypography.current.buttonBold
            )
        }
    }
}
