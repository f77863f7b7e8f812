/*
 * Holds two reusable lazy-list row builders for the security settings screen; each draws a
 * SecuritySettingItem that dispatches a NavigateAction to its route, followed by a DottedLine
 * separator.
 */
package settings.security.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import app.ui.action2.NavigateAction
import app.ui.DottedLine

object SecuritySettingsItems {

    val changePasswordItem: @Composable LazyItemScope.() -> Unit = {
        SecuritySettingItem(
            title = stringResource(R.string.security_settings_update_password),
            true,
            action = NavigateAction("ChangePasswordScreen")
        )
        DottedLine()
    }

    /**
     * Unlike the password row, this one also passes a custom icon resource,
     * R.drawable.ic_delete_account.
     */
    val removeAccountItem: @Composable LazyItemScope.() -> Unit = {
        SecuritySettingItem(
            title = stringResource(R.string.security_settings_remove_account),
            true,
            iconRes = R.drawable.ic_delete_account,
            action = NavigateAction("RemoveAccountScreen")
        )
        DottedLine()
    }

}
