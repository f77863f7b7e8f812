/*
 * Immutable state for the account-selection screen: the offered accounts, the picked one (null if
 * none) and the UI status.
 */
package auth.account.select

import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AccountAPIModel

data class SelectAccountScreenState(
    val accounts: List<AccountAPIModel>,
    val selectedAccount: AccountAPIModel?,
    val uiState: UiState
)
