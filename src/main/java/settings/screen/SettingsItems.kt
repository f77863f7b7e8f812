/*
 * Supplies the settings list's card sections as lazy-item composables, each a SurfaceCard of rows
 * that dispatch a NavigateAction to a route string. The lambdas are stored as vals, so each is
 * created once for the object and reused by every list that adds it. profileHeader shows only
 * VersionInfo, centered in a full-size box.
 */
package settings.screen

import address.ClickableTitleRow
import address.SurfaceCard
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.args.GalviZaLaunchPointDefaultsHolder
import app.ui.VersionInfo
import app.ui.action2.NavigateAction
import gson.bundle.GsonBundle
import ge.tnet.superapp.R

object SettingsItems {


    @Suppress("unused")
    val accountHeader: (@Composable LazyItemScope.() -> Unit) = {
        SurfaceCard {
            // Titles come from string resources, so this lambda must run inside composition.
            ClickableTitleRow(
                action = NavigateAction("PersonalInformationScreen"),
                icon = R.drawable.ic_settings_personal,
                title = stringResource(R.string.settings_personal_information)
            )
            // launchPointTypeDefault is serialized to JSON with Gson and then URL-encoded, so
            // braces and quotes survive as one query parameter value.
            ClickableTitleRow(
                action = NavigateAction(
                    "GalviZaManagementScreen?launchPoint=" +
                            Uri.encode(
                                GsonBundle.gson.toJson(GalviZaLaunchPointDefaultsHolder.launchPointTypeDefault)
                            )
                ),
                icon = R.drawable.ic_settings_wallet,
                title = stringResource(R.string.settings_cards_and_finance)
            )
            ClickableTitleRow(
                action = NavigateAction("SecurityScreen"),
                icon = R.drawable.ic_settings_password,
                title = stringResource(R.string.settings_password_and_security)
            )
            ClickableTitleRow(
                action = NavigateAction("TermsAndConditionsScreen"),
                icon = R.drawable.ic_settings_documents,
                title = stringResource(R.string.settings_terms_and_conditions)
            )
        }
    }

    @Suppress("unused")
    val helpHeader: (@Composable LazyItemScope.() -> Unit) = {
        SurfaceCard {
            ClickableTitleRow(
                action = NavigateAction("HelpCenterScreen"),
                icon = R.drawable.ic_settings_help,
                title = stringResource(R.string.settings_help_center)
            )
            ClickableTitleRow(
                action = NavigateAction("UiModeScreen"),
                icon = R.drawable.ic_settings_ui_mode,
                title = stringResource(R.string.settings_change_app_theme)
            )
        }
    }

    @Suppress("unused")
    val logoutHeader: (@Composable LazyItemScope.() -> Unit) = {
        SurfaceCard {
            // Only navigates to the ConfirmLogOutDialogScreen route, and this row itself performs
            // no logout.
            ClickableTitleRow(
                action = NavigateAction("ConfirmLogOutDialogScreen"),
                icon = R.drawable.ic_settings_logout,
                title = stringResource(R.string.settings_logout),
            )
        }
    }

    val profileHeader: (@Composable LazyItemScope.() -> Unit) = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            VersionInfo(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
