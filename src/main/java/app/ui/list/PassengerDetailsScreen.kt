/*
 * Builds the passenger details screen. ScreenContent puts a toolbar, a state-driven main area and
 * a bottom action bar into a ConstraintLayout, and PassengerConstraintSet places each child by its
 * LayoutId tag. StateContent switches the main area on uiState and can add a templates sheet or a
 * field-error dialog. Buttons carry PassengerDetailsEvent values inside CommandAction objects
 * instead of callbacks.
 */
package app.ui.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import app.ui.action2.LocalActionDispatcher
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.SuperTheme
import app.ui.action2.CommandAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.actionbar.commandActionBar
import app.ui.LoadingBar
import components.showTopAppBar as SuperToolbar
import app.ui.errorstate.ErrorStateScreen
import app.ui.extensions.clickable
import app.ui.hint.ButtonHint
import app.ui.hint.ButtonHintModel
import app.ui.placeholder.SkeletonPlaceholder
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.railway.passenger.details.codegen.PassengerDetailsEvent
import passengerlist.showTemplatesSheet
import passenger.field.error.PassengerFieldErrorScreen
import railway.passengers.PassengerDetailsContract

/**
 * Takes the MAIN_CONTENT slot, so it sits between the toolbar and the bottom bar; its
 * always-enabled repeat button carries GetPassengerDetailsEvent.
 */
@Composable
fun ErrorContent() {
    ErrorStateScreen(
        modifier =
            Modifier
                .layoutId(
                    LayoutId.MAIN_CONTENT,
                ).fillMaxSize(),
        // Drawable resource id of the error illustration
        icon = 2131230856,
        action =
            CommandAction(
                label = stringResource(R.string.action_repeat),
                enabled = true,
                action = PassengerDetailsEvent.GetPassengerDetailsEvent,
            ),
    )
}

/**
 * Tagged TOOLBAR_CONTENT so it is pinned to the top; its back route is the same one used by the
 * BackHandler in ScreenContent, so both must change together.
 */
@Composable
fun Toolbar() {
    SuperToolbar(
        modifier =
            Modifier.layoutId(
                LayoutId.TOOLBAR_CONTENT,
            ),
        title = stringResource(R.string.railway_passenger_details_screen_title),
        titleColor = LocalSuperColors.current.text.primary,
        containerColor = LocalSuperColors.current.background.primary,
        showBackButton = true,
        navigationAction =
            ActionNavigateBackTo(
                route = "RailwaySelvoDorScreen?args={args}",
            ),
    )
}

@Composable
fun InfoText() {
    // The clip comes before background so the fill is cut to the rounded shape; the border gets
    // the same RoundedCornerShape so its outline matches those corners.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = SuperTheme.sizes.spacing.large)
                .clip(RoundedCornerShape(SuperTheme.sizes.spacing.medium))
                .background(SuperTheme.colors.surface.secondary)
                .border(
                    SuperTheme.sizes.borderWidth.thin,
                    SuperTheme.colors.border.primary,
                    RoundedCornerShape(SuperTheme.sizes.spacing.medium),
                ),
    ) {
        Row(
            modifier =
                Modifier.padding(
                    start = SuperTheme.sizes.spacing.medium,
                    top = SuperTheme.sizes.spacing.small,
                    end = SuperTheme.sizes.spacing.extraLarge,
                    bottom = SuperTheme.sizes.spacing.small,
                ),
            horizontalArrangement = Arrangement.spacedBy(SuperTheme.sizes.spacing.small),
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_outline_info),
                contentDescription = null,
                tint = SuperTheme.colors.text.secondary,
            )

            Text(
                text = stringResource(R.string.railway_passenger_details_info_text),
                color = SuperTheme.colors.text.secondary,
                style = SuperTheme.typography.bodyText2,
            )
        }
    }
}

@Composable
fun BottomActionButton(
    buttonEnabled: Boolean,
    hint: ButtonHintModel?,
) {
    // Tagged BOTTOM_ACTION so it is pinned to the bottom; a press carries CreateTemplateEvent, and
    // a null hint passes null additionalContent, so no hint is shown.
    commandActionBar(
        modifier =
            Modifier.layoutId(
                LayoutId.BOTTOM_ACTION,
            ),
        action =
            CommandAction(
                label = stringResource(R.string.button_continue),
                enabled = buttonEnabled,
                action = PassengerDetailsEvent.CreateTemplateEvent,
            ),
        additionalContent = if (hint != null) { { ButtonHint(hint) } } else null,
    )
}

/**
 * Chooses what fills MAIN_CONTENT from uiState: a skeleton while loading, ErrorContent on error,
 * and the list for any other state.
 */
@Composable
fun StateContent(
    screen: PassengerDetailsContract,
    state: PassengerDetailsContract.State,
) {
    when (state.uiState) {
        is UiState.Loading ->
            SkeletonPlaceholder(
                modifier =
                    Modifier.layoutId(
                        LayoutId.MAIN_CONTENT,
                    ),
            )

        is UiState.Error -> ErrorContent()

        else -> {
            // Only the width is set here; the height comes from fillToConstraints in
            // BelowRefConstraints.
            LazyColumn(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .layoutId(
                            LayoutId.MAIN_CONTENT,
                        ),
                contentPadding = PaddingValues(vertical = LocalSuperSizes.current.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.medium),
            ) {
                // ListContent returns a function that is invoked with this LazyColumn's scope, so
                // any items it emits go into this list.
                ListContent(
                    state = state,
                    store = screen,
                )(this)
            }

            // LoadingBar sets no layoutId, so PassengerConstraintSet does not constrain it.
            if (state.displayLoader) {
                LoadingBar()
            }
        }
    }

    // These checks run independently of uiState, so the sheet or dialog can appear over loading,
    // error or list content, and both can be open at once.
    if (state.openPassengerTemplates) {
        showTemplatesSheet(screen)
    }

    if (state.passengerFieldErrorDialog.openDialog) {
        PassengerFieldErrorScreen(screen)
    }
}

@Composable
fun ScreenContent(
    screen: PassengerDetailsContract,
    state: PassengerDetailsContract.State,
) {
    // Used by the background click handler below, which calls clearFocus with force true when the
    // screen is tapped.
    val focusManager = LocalFocusManager.current
    // Read here because the BackHandler callback runs on back press, outside composition, where
    // composition locals cannot be read.
    val actionDispatcher = LocalActionDispatcher.current

    // Replaces the default system back handling with the same navigation the toolbar's back button
    // performs.
    BackHandler {
        actionDispatcher.dispatch(ActionNavigateBackTo(route = "RailwaySelvoDorScreen?args={args}"))
    }

    ConstraintLayout(
        constraintSet = ConstraintSet(PassengerConstraintSet),
        modifier =
            Modifier
                .fillMaxSize()
                .clickable(
                    { focusManager.clearFocus(true) },
                    true,
                ).background(
                    LocalSuperColors.current.background.screen,
                ),
    ) {
        Toolbar()

        StateContent(
            screen = screen,
            state = state,
        )

        // canProcessed enables the button. A non-null timerDuration becomes a hint built from its
        // displayValue and isDangerous, while a null timerDuration gives a null hint and no extra
        // content.
        BottomActionButton(
            buttonEnabled = state.canProcessed,
            hint = state.timerDuration?.let { ButtonHintModel(it.displayValue, it.isDangerous) },
        )
    }
}
