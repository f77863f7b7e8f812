/*
 * Renders the order details screen as a constraint layout with a toolbar pinned above a content
 * slot. The content slot holds either an error state with a retry button or a lazy list built from
 * the order. While the screen is composed, an interceptor on the local action handler catches the
 * screen's snack-bar actions and re-dispatches them as error alert snack bars. The interceptor is
 * added when the screen enters composition and removed when it leaves, so it only acts while the
 * screen is shown.
 */
package ge.tnet.superapp.feature.activity.presentation.orderDetails.ui

import app.ui.action2.Action
import app.ui.action2.CommandAction
import app.ui.action2.ActionDispatcherInterceptor
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import app.ui.components.AppDivider as SuperDivider
import components.showTopAppBar as SuperToolbar
import app.ui.action2.LocalActionHandler
import app.ui.errorstate.ErrorState
import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarData
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.ui.models.UiState
import java.util.UUID
import kotlinx.coroutines.launch
import orderdetails.OrderDetailsScreenActions
import orderlayout.OrderDetailsLayoutId
import orderdetailsstate.OrderDetailsUiState
import app.ui.action2.ShowAlertSnackBarAction
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * Emits no UI; it only installs the snack-bar interceptor for as long as its caller stays in
 * composition.
 */
@Composable
fun DisplayAlertSnackBarContent() {
    // The color is read here, during composition, because onAction is a plain function and cannot
    // read composition locals itself.
    val backgroundColor = LocalSuperColors.current.alert.primary
    val scope = rememberCoroutineScope()
    val actionHandler = LocalActionHandler.current
    // remember keeps one interceptor instance across recompositions, so the object added in the
    // effect below is the same one it later removes.
    val actionInterceptor = remember {
        object : ActionDispatcherInterceptor {
            /**
             * Generated once per interceptor instance, so the getter reports the same id on every
             * call.
             */
            val id = UUID.randomUUID().toString()
            override val actionDispatcherInterceptorId: String get() = id

            // Error actions are consumed here and shown as an alert snack bar instead.
            override fun onAction(action: Action): Action? {
                return when (action) {
                    is OrderDetailsScreenActions.ShowAlertSnackBar -> {
                        // The dispatch runs in the remembered scope, which is cancelled when this
                        // composable leaves composition, so a launch still pending at disposal may
                        // never dispatch.
                        scope.launch {
                            actionHandler.dispatch(
                                ShowAlertSnackBarAction(
                                    AlertSnackBarData(
                                        id = System.currentTimeMillis().toString(),
                                        title = action.message,
                                        icon = action.icon,
                                        type = AlertSnackBarType.ERROR,
                                        backgroundColor = backgroundColor
                                    )
                                )
                            )
                        }
                        null
                    }

                    else -> action
                }
            }
        }
    }

    val alertSnackBarActionHandler = LocalActionHandler.current
    // Keyed on Unit, the effect runs once on entering composition and its onDispose runs once on
    // leaving.
    DisposableEffect(Unit) {
        alertSnackBarActionHandler.addInterceptor(actionInterceptor)
        onDispose {
            alertSnackBarActionHandler.removeInterceptor(actionInterceptor)
        }
    }
}

@Composable
fun OrderDetailsScreen(
    state: OrderDetailsUiState,
) {
    // The error state uses the primary background and the content uses the surface background, so
    // the whole screen's color follows the state.
    ConstraintLayout(
        modifier = Modifier
            .statusBarsPadding()
            .background(
                if (state.uiState is UiState.Error) LocalSuperColors.current.background.primary
                else LocalSuperColors.current.background.surface
            )
            .fillMaxSize(),
        constraintSet = ConstraintSet {
            val toolbar = createRefFor(OrderDetailsLayoutId.TOOLBAR)
            val content = createRefFor(OrderDetailsLayoutId.CONTENT)
            constrain(toolbar) {
                top.linkTo(parent.top)
            }
            // The content's top links to the toolbar's bottom and its bottom links to the parent's
            // bottom. With fillToConstraints, its height becomes exactly the space left below the
            // toolbar.
            constrain(content) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }
        }
    ) {
        // Either branch places its composable under the CONTENT layout id, so both fill the same
        // constrained slot.
        if (state.uiState is UiState.Error) {
            // This flag picks the icon, title and description together; for example, true gives
            // the no-internet icon with the connection error texts.
            val isInternetError = state.isInternetError

            ErrorState(
                modifier = Modifier
                    .layoutId(OrderDetailsLayoutId.CONTENT)
                    .fillMaxSize(),
                icon = if (isInternetError) R.drawable.ic_no_internet
                else R.drawable.ic_information,
                title = if (isInternetError) stringResource(id = R.string.internet_connection_error_title)
                else stringResource(id = R.string.error_state_screen_state_title),
                description = if (state.isInternetError) stringResource(id = R.string.internet_connection_error_desc)
                else stringResource(id = R.string.error_state_screen_desc),
                primaryAction = CommandAction(
                    label = stringResource(id = R.string.button_refresh),
                    enabled = true,
                    action = OrderDetailsScreenActions.Retry
                )
            )
        } else {
            OrderDetailsContent(
                state = state,
            )
        }

        // The toolbar is emitted after the content, so where the two overlap it draws on top.
        SuperToolbar(
            modifier = Modifier.layoutId(OrderDetailsLayoutId.TOOLBAR),
            title = state.title,
            showBackButton = true,
            showDivider = true
        )
    }

    // Called outside the ConstraintLayout, so the interceptor is installed whether the screen
    // shows content or the error state.
    DisplayAlertSnackBarContent()
}

@Composable
fun OrderDetailsContent(state: OrderDetailsUiState) {
    // Recomputed only when extraDetails changes. Without extra details, the first item is a 24.dp
    // spacer below the large top content padding; with them, the spacer is 0.dp.
    val topPadding = remember(state.order.extraDetails) {
        if (state.order.extraDetails == null) 24.dp else 0.dp
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .layoutId(OrderDetailsLayoutId.CONTENT),
        contentPadding = PaddingValues(top = LocalSuperSizes.current.spacing.large),
        content = {
            item {
                // This item is always present, even when its height is zero.
                Spacer(modifier = Modifier.height(topPadding))
            }
            state.order.extraDetails?.let { extraDetails ->
                item {
                    // Only the title of the extra details is rendered.
                    DetailText(text = extraDetails.title)
                }
            }
        }
    )
}

@Composable
fun DetailText(
    text: String,
) {
    SuperDivider()
    // Modifier order matters here: clip comes before background, so the fill gets rounded bottom
    // corners. Padding comes after background, so the spacing sits inside the colored area.
    Text(
        text = text,
        modifier = Modifier
            .wrapContentHeight(Alignment.Bottom)
            .clip(
                RoundedCornerShape(
                    bottomStart = LocalSuperSizes.current.spacing.large,
                    bottomEnd = LocalSuperSizes.current.spacing.large
                )
            )
            .background(LocalSuperColors.current.background.primary)
            .padding(
                horizontal = LocalSuperSizes.current.spacing.medium,
                vertical = LocalSuperSizes.current.spacing.large
            ),
        color = LocalSuperColors.current.text.secondary,
        style = LocalSuperTypography.current.caption
    )
}
