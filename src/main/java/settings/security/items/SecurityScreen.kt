/*
 * Builds the security settings screen in Compose. SecurityScreen collects the view model's state
 * and passes each new SecurityScreenState to SecurityContent inside a toolbar scaffold.
 * SecurityContent lays out a scrolling list in a fixed order: change password, passcode switch, an
 * optional fingerprint switch, then remove account. The switch rows use SecuritySettingItem, which
 * never changes state itself but dispatches an Action through the handler from ActionHandlerLocal.
 * A switch therefore moves only when the state it reads from changes.
 */
package settings.security.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.settings.presentation.security.vm.SecurityScreenViewModel
import ge.tnet.superapp.core.navigation.models.EasyAccessSecurityType
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperTypography
import securitystate.SecurityScreenState
import ui.switchcheck.SwitchCheckedEvent
import app.ui.action2.Action
import app.ui.action2.StubAction
import app.ui.action2.ActionHandlerLocal
import app.ui.DottedLine
import androidx.compose.material.SwitchDefaults
import app.ui.scaffold2.ToolbarScreen

/**
 * Settings row with a title and either a round icon button or a switch;
 * both dispatch [action] when used.
 */
@Composable
fun SecuritySettingItem(
    title:String,
    asButton: Boolean,
    @DrawableRes iconRes:Int = R.drawable.ic_horizontal_more,
    checked: Boolean = false,
    action: Action = StubAction,
){
    // The handler comes from a composition local, so an ancestor must provide ActionHandlerLocal
    // for either control to dispatch anything.
    val dispatcher = ActionHandlerLocal.current
    Row(modifier = Modifier.padding(horizontal = 0.dp, vertical = LocalSuperImages.current.spacing.vertical),
        verticalAlignment = Alignment.CenterVertically){

        Text(
            text = title,
            color = LocalSuperColors.current.text.primary,
            style = LocalSuperTypography.current.bodyText3
        )
        // The weighted spacer takes up all the free width, which pushes the button or switch to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))

        if(asButton){
            IconButton(
                onClick = { dispatcher.dispatch(action) },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(LocalSuperColors.current.background.iconButton)
                    .size(30.dp)
            ) {
                Icon(painter = painterResource(iconRes), contentDescription = null)
            }
        }else{
            // remember keeps one interaction source for the whole life of this row, so pressed and
            // focus state carry over between recompositions.
            val interactionSource = remember { MutableInteractionSource() }

            // onCheckedChange ignores the value the Switch passes in and dispatches the prebuilt
            // action instead, so the caller must build that action with the target value. The
            // positional colors are, in order, checked thumb, checked track, checked track alpha,
            // unchecked thumb, unchecked track and unchecked track alpha.
            Switch(
                checked = checked,
                onCheckedChange = {
                    dispatcher.dispatch(action)
                                  },
                interactionSource=interactionSource,
                colors = SwitchDefaults.colors(
                    Color.White,
                    LocalSuperColors.current.accent.primary,
                    1f,
                    Color.White,
                    LocalSuperColors.current.neutral.switchTrack,
                    1f
                )
            )
        }
    }
}

/**
 * Turns a SecurityScreenState into the list rows; it only reads the state and leaves every change
 * to the dispatched actions.
 */
@Composable
fun SecurityContent(
    state: SecurityScreenState,
){

    // The bottom padding uses the components bottom padding rather than the vertical spacing, so
    // the last row clears whatever sits below the list.
    LazyColumn(
        contentPadding = PaddingValues(
            start = LocalSuperImages.current.spacing.horizontal,
            top = LocalSuperImages.current.spacing.vertical,
            end = LocalSuperImages.current.spacing.horizontal,
            bottom = LocalSuperImages.current.components.bottomPadding
        )
    ) {
        item(){  SecuritySettingsItems.changePasswordItem(this) }

        item(){
            // The action carries the negated current flag. For example, when isEasyHashActive is
            // true the action asks for checked = false with type PASSCODE, which turns passcode
            // access off.
            SecuritySettingItem(
                title = stringResource(R.string.security_settings_passcode_authentication),
                asButton = false,
                checked = state.isEasyHashActive,
                action = SwitchCheckedEvent.SwitchChecked(
                    checked = !state.isEasyHashActive,
                    easyAccessSecurityType = EasyAccessSecurityType.PASSCODE
                   )
            )
            // The divider sits inside the same lazy item as its row, so it is added or dropped
            // together with that row.
            DottedLine()
        }

        // The fingerprint row is shown only when the device reports fingerprint support
        if(state.isFingerprintAvailable)
            // When isFingerprintAvailable is false this item is never added, and the list has
            // three items instead of four.
            item(){
                SecuritySettingItem(
                    title = stringResource(R.string.security_settings_fingerprint_authentication),
                    asButton = false,
                    checked = state.isFingerprintActive,
                    action = SwitchCheckedEvent.SwitchChecked(
                        checked = !state.isFingerprintActive,
                        easyAccessSecurityType = EasyAccessSecurityType.FINGERPRINT
                    )
                )
                DottedLine()
            }

        item(){  SecuritySettingsItems.removeAccountItem(this) }

    }
}

@Composable
fun SecurityScreen(
   model: SecurityScreenViewModel = hiltViewModel()
) {

    // collectAsState without an initial value needs model.state to be a StateFlow. Each new
    // emission recomposes the content with the latest state.
    val uiState by model.state.collectAsState()

    // UiState.OK is passed as a fixed value, whatever the collected state holds.
    ToolbarScreen(
        uiState = UiState.OK,
        title = stringResource(R.string.security_settings_screen_title),
        content =  {
            SecurityContent(
                state = uiState,
            )
        }
    )
}
