/*
 * Holds composable lambdas for the help center list. Each of the three cards draws a HelpOptionRow
 * that, when tapped, dispatches a NavigateAction to a web view destination built from a
 * CheckBoxType URL and the card's own title, then draws a DottedLine. The remaining lambda draws
 * the whole HelpCenterContent list, so a screen can take it as its content.
 */
package helpcenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.webViewDestination
import app.ui.action2.NavigateAction
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.CheckBoxType
import app.ui.DottedLine

object HelpCenterComposables {

    /**
     * Draws the full HelpCenterContent list rather than one row; TermsAndConditionsItem passes it
     * to ToolbarScreen as content.
     */
    val termsAndConditionsButton: @Composable () -> Unit = {
        HelpCenterContent()
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed straight to item(content = ...).
     * onClick is null because HelpOptionRow only falls back to it when action is null. One string
     * resource supplies both the row title and the web view title.
     */
    val confidentialityPolicyCard: @Composable LazyItemScope.() -> Unit = {
        HelpOptionRow(
            title = stringResource(R.string.confidentiality_policy_card_web_view_screen_title),
            onClick = null,

            action = NavigateAction(
                webViewDestination(
                    CheckBoxType.POLICY.url,
                    stringResource(R.string.confidentiality_policy_card_web_view_screen_title)
                )
            ),
            showAsButton = true,
            icon = R.drawable.ic_arrow
        )
        DottedLine()
    }

    /**
     * Same pattern as the confidentiality card, using the PERMISSIONS URL and its own title.
     */
    val permissionsCard: @Composable LazyItemScope.() -> Unit  = {
        HelpOptionRow(
            title = stringResource(R.string.permissions_card_web_view_screen_title),
            onClick = null,
            action = NavigateAction(
                webViewDestination(
                    CheckBoxType.PERMISSIONS.url,
                    stringResource(R.string.permissions_card_web_view_screen_title)
                )
            ),
            showAsButton = true,
            icon = R.drawable.ic_arrow
        )
        DottedLine()
    }

    /**
     * Same pattern again, using the RETURN_POLICY URL, with return_policy as both the row and web
     * view title.
     */
    val returnPolicyCard: @Composable LazyItemScope.() -> Unit = {
        HelpOptionRow(
            title = stringResource(R.string.return_policy),
            onClick = null,
            action = NavigateAction(
                webViewDestination(
                    CheckBoxType.RETURN_POLICY.url,
                    stringResource(R.string.return_policy)
                )
            ),
            showAsButton = true,
            icon = R.drawable.ic_arrow
        )
        DottedLine()
    }


}
