/*
 * Shows a bottom sheet that asks the user to merge accounts and lists each platform from the
 * TaldaRelViewModel state as a checkbox row. The screen holds no logic of its own. Button presses
 * and row taps become AccountMergingState actions sent through the LocalActionHandler dispatcher.
 * The view model's state then comes back through stateFlow and sets the button enablement, the
 * loading state and the checkmarks.
 */
package zalrotec

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.models.AccountPlatform
import ge.tnet.superapp.features.auth.presentation.taldaRel.vm.TaldaRelViewModel
import io.BottomSheetLayoutComponent
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
import app.ui.action2.LocalActionHandler
import app.ui.checkbox.AnimatedCheckBox
import app.auth.merge.AccountMergingState
import app.ui.action2.CommandAction
import androidx.compose.foundation.layout.Spacer

@Composable
fun TaldaRelScreen(
    model: TaldaRelViewModel = hiltViewModel()
) {
    val actionDispatcher = LocalActionHandler.current

    val state by model.stateFlow.collectAsState()

    // The union button is enabled only while state.canProceed is true, and the skip button is
    // always enabled. The sheet shows loading only when uiState equals UiState.Loading.
    BottomSheetLayoutComponent(
        title = stringResource(R.string.accounts_merge_title),
        primaryButton = CommandAction(
            label = stringResource(R.string.button_union),
            enabled = state.canProceed,
            action = AccountMergingState.ActionProceed
        ),
        secondaryButton = CommandAction(
            label = stringResource(R.string.button_skip),
            enabled = true,
            action = AccountMergingState.SkipMerge
        ),
        isLoading = state.uiState == UiState.Loading
    ) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.accounts_merge_desc, state.email))
                // Underline the first username.length characters of the description
                addStyle(
                    LocalTypography.current.bodyText1.copy(textDecoration = TextDecoration.Underline).toSpanStyle(),
                    0,
                    state.email.length
                )
            },
            style = LocalTypography.current.bodyText1,
            color = LocalColors.current.text.body
        )

        Spacer(Modifier.height(LocalSizes.current.spacing.small))

        // A tap dispatches the opposite of the platform's current selected flag. The checkmark
        // changes only when a new state arrives through stateFlow, because the row keeps no local
        // selection. The lambda ignores the platform argument that PlatformItem passes and uses
        // the captured one. A spacer follows every row, including the last.
        state.platforms.forEach { platform ->
            PlatformItem(
                platform = platform,
                selected = platform.selected,
                onSelect = { actionDispatcher.dispatch(AccountMergingState.AccountMergingPlatformSelection(platform, !platform.selected)) }
            )
            Spacer(Modifier.height(LocalSizes.current.spacing.small))
        }
    }
}

/**
 * Draws one clickable row with a checkbox and the platform title. If the platform is disabled, the
 * row ignores taps and the checkbox is shown disabled.
 */
@Composable
fun PlatformItem(platform: AccountPlatform, selected: Boolean, onSelect: (AccountPlatform) -> Unit) {
    // Remembered so the same interaction source survives recomposition of the row.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row handles the click, shows no ripple (indication = null) and is announced to
    // accessibility services as a checkbox. The AnimatedCheckBox gets no click handler here and
    // only shows the selected value.
    Row(modifier = Modifier.fillMaxWidth().clickable(
        interactionSource = interactionSource,
        onClick = { onSelect(platform) },
        enabled = !platform.disabled,
        indication = null,
        role = Role.Checkbox
    )) {
        AnimatedCheckBox(
            modifier = Modifier.size(LocalSizes.current.icon.medium),
            checked = selected,
            enabled = platform.disabled.not()
        )

        Spacer(Modifier.width(LocalSizes.current.spacing.small))

        Text(
            text = platform.title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = LocalColors.current.text.title,
            style = LocalTypography.current.label
        )
    }
}
