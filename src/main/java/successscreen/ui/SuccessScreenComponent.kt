/*
 * Shows a success screen whose title, description and button labels depend on the flowType held in
 * SuccessScreenViewModel's state. The state is collected with lifecycle awareness. On each
 * recomposition, three `when` blocks over FlowType pick string resources, and the results go to
 * ErrorStateContent with a success icon. Button clicks become action objects that are handed to
 * the dispatcher from ActionHandlerLocal. The primary button first logs one analytics event, then
 * dispatches according to the flow type.
 */
package successscreen.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.cart.actions.MergeCartAction
import app.ui.errorstate.ErrorStateContent
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.FlowType
import ge.tnet.superapp.core.ui.screens.successScreen.vm.SuccessScreenViewModel
import app.ui.action2.ActionHandlerLocal
import locals.LocalAnalyticsReporter
import app.ui.action2.NavigateAction
import app.ui.action2.ActionNavigateBackTo
import app.ui.action2.PopBackStackAction
import app.navigation.args.SignInScreenDefaults
import app.navigation.args.SignInScreenRoutes
import app.notification.permissions.NotificationPermissionContent
import app.data.request.GetDataRequest
import app.theme.sizes.LocalAppColors
@Composable
fun SuccessScreenComponent(
    successScreenViewModel: SuccessScreenViewModel = hiltViewModel(),
) {

    // Any new state from the view model recomposes this function, so every label below is picked
    // again from the current flowType and username.
    val state by successScreenViewModel.state.collectAsStateWithLifecycle()


    val keyboardController = LocalSoftwareKeyboardController.current
    val actionDispatcher = ActionHandlerLocal.current

    val logger = LocalAnalyticsReporter.current

    // Keying on Unit makes this run only once, when the composable enters composition. It hides a
    // keyboard left open by the previous form. The controller may be null, so the call is skipped
    // when none is available.
    LaunchedEffect(key1 = Unit, block = {
        keyboardController?.hide()
    })

    // Background comes after navigationBarsPadding, so the colour fills only the padded area and
    // not the strip behind the navigation bar.
    val modifier = Modifier.fillMaxSize().navigationBarsPadding()
        .background(LocalAppColors.current.primary.base)

    val title = when (state.flowType) {

        FlowType.REGISTRATION -> {
            // An empty username uses the general title with no name in it. For example, username
            // "" selects registration_success_screen_general_title, and "Ann" formats "Ann" into
            // registration_success_screen_title.
            if (state.username != "") {
                stringResource(
                    id = R.string.registration_success_screen_title,
                    state.username
                )
            } else {
                stringResource(id = R.string.registration_success_screen_general_title)
            }
        }

        FlowType.MAIL_ACTIVATION -> {
            stringResource(
                id = R.string.mail_activation_success_screen_title
            )
        }

        FlowType.PASSWORD_RESET -> {
            stringResource(id = R.string.password_recovery_success_screen_title)
        }

        FlowType.AUTH -> {
            if (state.username != "")
                stringResource(R.string.auth_success_screen_title, state.username)
            else
                stringResource(R.string.auth_success_screen_general_title)
        }

        // This branch has no empty-username check, unlike AUTH, so the username is formatted into
        // the title even when it is "".
        FlowType.UPDATE_ADDITIONAL_INFO -> {
            stringResource(R.string.auth_success_screen_title, state.username)
        }

        FlowType.PERSONAL_DETAILS -> {
            stringResource(id = R.string.personal_details_success_screen_title)
        }

        FlowType.PASSWORD_CHANGE -> {
            stringResource(id = R.string.password_change_success_screen_title)
        }

        FlowType.CREATE_TEMPLATE -> {
            stringResource(id = R.string.manage_template_created)
        }

        FlowType.EDIT_TEMPLATE -> {
            stringResource(id = R.string.manage_template_changes_saved)
        }

        else -> stringResource(id = R.string.empty_desc)
    }

    // REGISTRATION names empty_desc explicitly, the same as the fallback. CREATE_TEMPLATE and
    // EDIT_TEMPLATE reach the fallback and show empty_desc.
    val desc = when (state.flowType) {

        FlowType.REGISTRATION -> stringResource(id = R.string.empty_desc)

        FlowType.MAIL_ACTIVATION -> {
            stringResource(R.string.mail_and_password_recovery_success_screen_desc)
        }

        FlowType.PASSWORD_RESET -> {
            stringResource(R.string.mail_and_password_recovery_success_screen_desc)
        }

        FlowType.AUTH -> {
            stringResource(id = R.string.success_screen_desc_info)
        }

        FlowType.UPDATE_ADDITIONAL_INFO -> {
            stringResource(R.string.success_screen_desc_info)
        }

        FlowType.PERSONAL_DETAILS -> {
            stringResource(id = R.string.personal_details_success_screen_desc)
        }

        FlowType.PASSWORD_CHANGE -> {
            stringResource(id = R.string.password_change_success_screen_desc)
        }

        else -> stringResource(id = R.string.empty_desc)
    }

    // REGISTRATION, AUTH and UPDATE_ADDITIONAL_INFO get button_enter, while MAIL_ACTIVATION and
    // PASSWORD_RESET get button_close. Every other flow gets button_understood.
    val buttonText = when (state.flowType) {

        FlowType.REGISTRATION -> stringResource(id = R.string.button_enter)

        FlowType.MAIL_ACTIVATION -> stringResource(id = R.string.button_close)

        FlowType.PASSWORD_RESET -> stringResource(id = R.string.button_close)

        FlowType.AUTH -> stringResource(id = R.string.button_enter)

        FlowType.UPDATE_ADDITIONAL_INFO -> stringResource(id = R.string.button_enter)

        FlowType.PERSONAL_DETAILS -> stringResource(id = R.string.button_understood)

        FlowType.PASSWORD_CHANGE -> stringResource(id = R.string.button_understood)

        else -> stringResource(id = R.string.button_understood)
    }

    // The second button is shown only when state.secondaryDestination is empty, and it navigates back to that
    // same route.
    val isSecondButtonVisible = state.secondaryDestination.isEmpty()

    // Only the two template flows get their own secondary label, and every other flow reuses
    // button_understood.
    val secondButtonText = when (state.flowType) {


        FlowType.CREATE_TEMPLATE, FlowType.EDIT_TEMPLATE -> {
            stringResource(id = R.string.manage_template_add_in_group)
        }

        else -> stringResource(id = R.string.button_understood)
    }


    // The analytics event "onboarding: signup success" is tracked on every primary click, before
    // the flow-specific dispatch and whatever the flow type.
    ErrorStateContent(modifier = modifier,
        primaryLabel = buttonText,
        secondaryLabel = secondButtonText,
        secondaryEnabled = isSecondButtonVisible,
        onSecondaryClick = {
            actionDispatcher(ActionNavigateBackTo(route = state.secondaryDestination))
        },
        icon = R.drawable.success,
        description = desc,
        title = title,
        onActionClicked = {
            logger.trackEvent("onboarding: signup success", null)
            when (state.flowType) {
                // A password change simply pops the current back-stack entry.
                FlowType.PASSWORD_CHANGE -> {
                    actionDispatcher(PopBackStackAction)
                }

                // The sign-in route carries the username as userId and
                // FlowType.PASSWORD_RESET.ordinal as the flow type. Because an ordinal depends on
                // declaration order, reordering FlowType changes the number sent. A literal route
                // pattern, not a concrete route, is passed as popUpToRoute, with inclusive set to
                // false.
                FlowType.PASSWORD_RESET -> {
                    actionDispatcher(
                        NavigateAction(
                            destination = with(SignInScreenRoutes) { SignInScreenDefaults.buildSignInRoute(
                                userId = state.username,
                                flowType = FlowType.PASSWORD_RESET.ordinal,
                                destination = state.destination,
                                popUpToRoute = state.popUpToRoute
                            ) },
                            popUpToRoute = "OnboardingScreen?destination={destination},popUpToRoute={popUpToRoute}",
                            inclusive = false
                        )
                    )
                }

                else -> {
                    // Every other flow navigates back to state.destination, popping up to
                    // state.popUpToRoute. The three follow-up actions below are then sent.
                    actionDispatcher(
                        ActionNavigateBackTo(
                            route = state.destination,
                            popUpToRoute = state.popUpToRoute
                        )
                    )
                    // The dispatches after navigation go in this order: a notification-permission
                    // prompt tied to the destination, the default cart merge, and a data refresh
                    // with ForceRefresh(true).
                    actionDispatcher(NotificationPermissionContent.DisplayPermissionsContent(state.destination))
                    actionDispatcher(MergeCartAction.MergeCartDefault)
                    actionDispatcher(GetDataRequest.ForceRefresh(true))
                }
            }
        })

}
