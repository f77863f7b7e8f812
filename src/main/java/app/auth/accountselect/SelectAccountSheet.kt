/*
 * Renders a bottom sheet that asks the user to confirm which account to use, reading the accounts
 * list and current selection from a Hilt-provided view model's state. With more than one account,
 * each is shown as a selectable item whose tap dispatches a select action through the locally
 * provided dispatcher. With one account or none, the accounts are shown as plain text. The confirm
 * button's enabled flag and its action are derived from the same selection and count checks, so
 * the two stay consistent.
 */
package app.auth.accountselect

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import bu.AccountSelectionAction
import app.ui.AccountItem
import io.BottomSheetLayoutComponent
import app.ui.action2.CommandAction
import app.ui.action2.StubAction
import app.ui.action2.ActionHandlerLocal
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import ge.tnet.superapp.R
import ge.tnet.superapp.features.auth.presentation.selectAccount.vm.SelectAccountViewModel

@Composable
fun SelectAccountSheet(model: SelectAccountViewModel = hiltViewModel()) {
    // Taken from the composition local and shared by every item's handler, so selections go
    // through the same dispatcher as the confirm button.
    val dispatcher = ActionHandlerLocal.current
    // Collected as Compose state, so a new accounts list or selection recomposes the whole sheet.
    val uiState by model.state.collectAsState()
    // Title and description are chosen by the same size check as the body below; for example, a
    // size of 1 gives the associated-with-email wording.
    BottomSheetLayoutComponent(
        title = stringResource(if(uiState.accounts.size > 1) {
            R.string.choose_main_email
        } else {
            // Zero accounts also land here and get the single-account title.
            R.string.phone_number_is_associated_with_email
        }),
        content = {
            Text(
                text = stringResource(if(uiState.accounts.size > 1) {
                    R.string.choose_main_email_desc
                } else {
                    R.string.phone_number_is_associated_with_email_desc
                }),
                color = LocalSuperColors.current.text.primary,
                style = LocalSuperTypography.current.body
            )

            if(uiState.accounts.size > 1) {
                Spacer(Modifier.height(LocalSuperImages.current.spacing.medium))
                // isSelected compares with ==, so equality of AccountAPIModel decides which item
                // is highlighted.
                uiState.accounts.forEach { account ->
                    AccountItem(
                        modifier = Modifier,
                        text = account.email,
                        desc = account.platform_name,
                        isSelected = uiState.selectedAccount == account,
                        backgroundColor = LocalSuperColors.current.background.primary,
                        textColor = LocalSuperColors.current.text.accent,
                        descColor = LocalSuperColors.current.text.accent,
                        handler = AccountSelectHandler(dispatcher, account)
                    )

                    // A spacer follows every item, so three accounts give four spacers, counting
                    // the one above the list.
                    Spacer(Modifier.height(LocalSuperImages.current.spacing.medium))
                }
            } else {
                // An empty list shows only the description; a single account shows its email and
                // platform as static text with no tap handler.
                uiState.accounts.forEach { account ->
                    Column {
                        Text(
                            text = account.email,
                            color = LocalSuperColors.current.text.primary,
                            style = LocalSuperTypography.current.title
                        )

                        Text(
                            text = account.platform_name,
                            color = LocalSuperColors.current.text.secondary,
                            style = LocalSuperTypography.current.body
                        )
                    }
                }
            }
        },
        primaryButton = CommandAction(
            label = stringResource(R.string.button_confirm),
            enabled = uiState.selectedAccount != null || uiState.accounts.size == 1,
            action = if(uiState.selectedAccount != null) {
                // An explicit selection takes priority over the single-account fallback.
                AccountSelectionAction.ConfirmEmailSelection(uiState.selectedAccount!!)
            } else if(uiState.accounts.size == 1) {
                // With exactly one account and nothing selected, that account is confirmed without
                // any tap.
                AccountSelectionAction.ConfirmEmailSelection(uiState.accounts.first())
            } else {
                // Several accounts and no selection: the button is disabled by the check above and
                // holds StubAction.
                StubAction
            }
        ),
    )
}
