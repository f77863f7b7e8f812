/*
 * Renders the reservation details form from the view model's state as a top bar, a scrolling list
 * of detail groups and a bottom continue bar, each placed by a ConstraintSet keyed on layout ids.
 * ReservationDetailsScreen collects the state flow and hands each snapshot to MainContent, which
 * maps every value model to an input, select field, switch, radio row, checkbox or info label.
 * Controls never change state themselves: each builds an action object around the dispatcher from
 * LocalActionDispatcher and invokes it, and the result comes back as a new snapshot. A loading bar
 * covers the form while uiState is Loading.
 */
package constraints3

import buttons.actionBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import checkbox.CheckboxReservationDetail
import reservation.details.checkbox.ReservationDetailsCheckboxConfiguration
import app.ui.LoadingBar
import components.showTopAppBar
import app.ui.extensions.clickable
import app.ui.extensions.placeholder
import app.reservation.days.ReservationDetailsInputConfiguration
import app.reservation.days.ReservationDetailsSelectConfiguration
import app.reservation.days.ReservationDetailsSwitch
import app.reservation.days.ReservationDetailsSwitchConfiguration
import app.reservation.days.ReservationSelectField
import app.reservation.days.ReservationTextInput
import ge.tnet.superapp.R
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueDataKeyType
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.models.ReservationDetailsValueStateModel
import ge.tnet.superapp.features.state.services.presentation.reservationDetails.vm.ReservationDetailsScreenViewModel
import app.ui.label.ValueLabel
import app.ui.action2.LocalActionDispatcher
import toggleswitch.ToggleSwitch
import reservation.ReservationDetailsRadioConfiguration as ReservationRadioConfiguration
import app.reservation.ReservationDetailsAction
import reservationdetails.ReservationDetailsScreenState
import app.theme.sizes.LocalColors
import app.theme.sizes.LocalSizes
import app.theme.sizes.LocalTypography
@Composable
fun ReservationDetailsScreen(model: ReservationDetailsScreenViewModel = hiltViewModel()) {
     // collectAsState makes the screen recompose on every emission of the view model's state, so
     // screenState is always the latest snapshot.
     val screenState by model.state.collectAsState()

    val focusManager = LocalFocusManager.current
    // Children find their slots only through their layoutId modifiers, so each id created here
    // must match the one set in Toolbar, MainContent or ContinueButton.
    val constraints = ConstraintSet {
        val toolbar = createRefFor(ReservationDetailsLayoutId.TOOLBAR_CONTENT)
        val mainContent = createRefFor(ReservationDetailsLayoutId.MAIN_CONTENT)
        val bottomContent = createRefFor(ReservationDetailsLayoutId.BOTTOM_CONTENT)

        constrain(toolbar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        // Linking the list between the toolbar's bottom and the continue bar's top with
        // fillToConstraints gives it exactly the remaining height, so it scrolls inside that gap
        // instead of running under either bar.
        constrain(mainContent) {
            top.linkTo(toolbar.bottom)
            bottom.linkTo(bottomContent.top)
            height = Dimension.fillToConstraints
        }
        constrain(bottomContent) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
    // The clickable modifier receives a lambda that clears focus, which hides the keyboard when
    // the user taps outside the fields.
    ConstraintLayout(
        constraintSet = constraints,
        modifier = Modifier
            .fillMaxSize()
            // Tapping outside of the fields clears the focus
            .clickable({ focusManager.clearFocus(true) }, true)
            .background(LocalColors.current.background.primary)
    ) {
        // Children draw in declaration order, so the three sections come first and the loading bar
        // can sit over them.
        Toolbar()
        MainContent(screenState)
        ContinueButton()

        // The check is a type test on uiState, so any other state, such as loaded or error,
        // removes the loading bar on the next recomposition.
        if (screenState.uiState is UiState.Loading) {
            LoadingBar()
        }
    }
}

/**
 * Title and back button come from showTopAppBar; the layoutId ties this bar to the toolbar
 * reference in the ConstraintSet.
 */
@Composable
fun Toolbar() {
    showTopAppBar(
        modifier = Modifier.layoutId(ReservationDetailsLayoutId.TOOLBAR_CONTENT),
        title = stringResource(R.string.reservation_details_screen_title),
        showBackButton = true
    )
}

/**
 * Builds one list item per detail group, then one control per value in the group, picking the
 * control by the value model's subtype.
 */
@Composable
fun MainContent(screenState: ReservationDetailsScreenState) {
    // Every action object below receives this dispatcher, so all input from the list reaches the
    // view model through the same channel.
    val actionDispatcher = LocalActionDispatcher.current
    val focusManager = LocalFocusManager.current

    LazyColumn(
        modifier = Modifier
            .layoutId(ReservationDetailsLayoutId.MAIN_CONTENT)
            .background(LocalColors.current.background.primary)
            .fillMaxSize()
            .padding(
                horizontal = LocalSizes.current.spacing.screenPadding,
                vertical = LocalSizes.current.spacing.contentPadding
            ),
        verticalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.itemSpacing)
    ) {
        // An item shows its optional title and then its values stacked in order; a group with no
        // title and no values renders nothing.
        items(screenState.reservationDetails) { detailsModel ->
            val title = detailsModel.title
            if (title != null) {
                // Passing showPlaceholders and CircleShape to the placeholder modifier lets the
                // title take part in the placeholder look while data is loading.
                Text(
                    modifier = Modifier.placeholder(screenState.showPlaceholders, CircleShape),
                    text = title,
                    color = LocalColors.current.text.primary,
                    style = LocalTypography.current.bodyText1,
                )
            }

            detailsModel.values.forEach { value ->
                when (value) {
                    is ReservationDetailsValueStateModel.InputReservationDetail -> {
                        // Text changes go to SubmitReservationInputAction together with the group
                        // and the value, so the action can tell which field in which group
                        // changed.
                        ReservationTextInput(
                            modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                            configuration = ReservationDetailsInputConfiguration(
                                type = when(value.dataKey) {
                                    // Only personal and phone numbers get the numeric keyboard;
                                    // for example a PHONE_NUMBER field opens KeyboardType.Number,
                                    // and any other key, including one not listed, falls to
                                    // KeyboardType.Text.
                                    ReservationDetailsValueDataKeyType.PERSONAL_NUMBER, ReservationDetailsValueDataKeyType.PHONE_NUMBER -> KeyboardType.Number
                                    else -> KeyboardType.Text
                                },
                                value = value.value,
                                label = value.label ?: "",
                                enabled = !value.disabled,
                                errorMessage = value.errorMessage
                            ),
                            readOnly = screenState.showPlaceholders,
                            onTextChanged = SubmitReservationInputAction(actionDispatcher, detailsModel, value),
                            onErrorClicked = ShowInputErrorDialogAction(actionDispatcher, value)
                        )
                    }

                    is ReservationDetailsValueStateModel.SelectReservationDetail -> {
                        // A null label becomes an empty string, and enabled is the inverse of the
                        // model's disabled flag, the same mapping used by the other controls.
                        ReservationSelectField(
                            modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                            configuration = ReservationDetailsSelectConfiguration(
                                value = value.value,
                                label = value.label ?: "",
                                enabled = !value.disabled,
                                errorMessage = value.errorMessage
                            ),
                            enabled = screenState.showPlaceholders,
                            onClick = {
                                focusManager.clearFocus()
                                SubmitReservationValueAction(focusManager, actionDispatcher, value).invoke()
                            },
                            onErrorClicked = ShowSelectErrorDialogAction(actionDispatcher, value)
                        )
                    }

                    is ReservationDetailsValueStateModel.SwitchReservationDetail -> {
                        // Each toggle clears focus first, so an open text field loses focus before
                        // SubmitReservationDetailsAction is built and invoked with the group and
                        // the switch value.
                        ReservationDetailsSwitch(
                            modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                            configuration = ReservationDetailsSwitchConfiguration(
                                label = value.label ?: "",
                                switchState = value.value,
                                enabled = !value.disabled,
                            ),
                            enabled = screenState.showPlaceholders,
                            onStateChanged = {
                                focusManager.clearFocus()
                                SubmitReservationDetailsAction(focusManager, actionDispatcher, detailsModel, value).invoke()
                            }
                        )
                    }

                    is ReservationDetailsValueStateModel.RadioReservationDetail -> {
                        // The options of one radio group sit side by side in a single row,
                        // indented by the content padding and spaced by it.
                        Row(
                            modifier = Modifier.padding(start = LocalSizes.current.spacing.contentPadding),
                            horizontalArrangement = Arrangement.spacedBy(LocalSizes.current.spacing.contentPadding)
                        ) {
                            // Every option shares the group's disabled flag but shows its own
                            // isSelected; the new switch state passed as it is forwarded to
                            // RadioGroupSelectedAction along with the option, the group and the
                            // whole radio value.
                            value.values.forEach { radio ->
                                ToggleSwitch(
                                    modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                                    state = ReservationRadioConfiguration(
                                        label = radio.label,
                                        enabled = !value.disabled,
                                        isSelected = radio.isSelected
                                    ),
                                    onSwitch = {
                                        focusManager.clearFocus()
                                        RadioGroupSelectedAction(focusManager, actionDispatcher, radio, detailsModel, value).invoke(it)
                                    }
                                )
                            }
                        }
                    }

                    is ReservationDetailsValueStateModel.CheckboxReservationDetail -> {
                        // A tap on the box clears focus and runs SubmitReservationAction, while a
                        // tap on the label goes to ShowCheckboxPopupAction instead.
                        CheckboxReservationDetail(
                            modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                            config = ReservationDetailsCheckboxConfiguration(
                                label = value.label ?: "",
                                enabled = !value.disabled,
                                isSelected = value.value
                            ),
                            onClick = {
                                focusManager.clearFocus()
                                SubmitReservationAction(focusManager, actionDispatcher, detailsModel, value).invoke()
                            },
                            onLabelClick = ShowCheckboxPopupAction(actionDispatcher, value)
                        )
                    }

                    is ReservationDetailsValueStateModel.InfoReservationDetail -> {
                        // Info values are read-only: no action is attached, and the control shows
                        // only value.value.
                        ValueLabel(
                            modifier = Modifier.padding(top = LocalSizes.current.spacing.itemSpacing),
                            value = value.value,
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Fixes primaryActionEnabled at true, so the button stays enabled whatever errors the fields show;
 * the dispatched InitializePayment carries no form data.
 */
@Composable
fun ContinueButton() {
    val actionDispatcher = LocalActionDispatcher.current
    actionBar(
        modifier = Modifier.layoutId(ReservationDetailsLayoutId.BOTTOM_CONTENT),
        primaryActionCommand = { actionDispatcher.dispatch(ReservationDetailsAction.InitializePayment) },
        primaryActionLabel = stringResource(R.string.button_continue),
        primaryActionEnabled = true
    )
}
