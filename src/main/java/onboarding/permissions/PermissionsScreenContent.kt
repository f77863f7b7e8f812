/*
 * Builds the scrolling body of the permissions screen in one LazyColumn: a description, a dotted
 * separator, the permission rows, and a looping Lottie animation at the end. The shared
 * notificationGranted state is read to show a row as active. It is set to true when a tap finds
 * the permission already granted. displayNotificationPermissionContent selects between one
 * notification row built from the first data entry and one row per data entry. A tap on a row
 * first checks the grant, then opens the notification permission dialog destination, launches the
 * system request, or asks for the notification settings screen.
 */
package onboarding.permissions

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.notification.NotificationAction
import app.permissions.PermissionDialogModes
import app.permissions.PermissionUtils
import app.theme.sizes.LocalSuperImages
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import permissions.PermissionChecker
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import ge.tnet.superapp.core.navigation.models.PermissionsDialogModeType
import permissions.state.PermissionsScreenState

/**
 * Implements a composable function of BoxWithConstraintsScope, matching the content parameter of
 * BoxWithConstraints, so an instance can be passed directly; the scope also supplies maxHeight for
 * the animation padding below.
 */
class PermissionsScreenContent(
    private val permissionsState: PermissionsScreenState,
    private val notificationGranted: MutableState<Boolean>,
    private val permissionHelper: PermissionChecker,
    private val events: ActionDispatcher,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val animationState: LottieCompositionResult
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // align is a BoxScope member, so it is only reachable inside with(scope); it pins the list
        // to the top center of the enclosing box.
        val modifier = with(scope) { Modifier.align(Alignment.TopCenter) }
        val contentPadding = PaddingValues(horizontal = LocalSuperImages.current.spacing.itemSpacing)
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        ) {
            // The description receives the same mode flag that picks the row layout below.
            item { PermissionsDescription(permissionsState.displayNotificationPermissionContent) }
            item(content = spacerItemContent)
            // In this mode only data[0] is read, so data must hold at least one entry or the index
            // access throws.
            if (permissionsState.displayNotificationPermissionContent) {
                item {
                    val title = permissionsState.data[0].permissionsItem.title
                    val description = permissionsState.data[0].permissionsItem.description
                    val icon = permissionsState.data[0].permissionsItem.icon
                    val activated =
                        notificationGranted.value || permissionsState.data[0].isActivated
                    // An existing grant just marks the shared state true. When the system reports
                    // that a rationale should be shown, navigation goes to the notification
                    // permission dialog destination instead of asking again. Otherwise a fresh
                    // request is made.
                    val onCheck = {
                        if (PermissionUtils.isGranted(permissionHelper.context)) {
                            notificationGranted.value = true
                        } else if (PermissionUtils.shouldShowRationale(permissionHelper.context) &&
                            !PermissionUtils.isGranted(permissionHelper.context)
                        ) {
                            events.dispatch(
                                NavigateAction(
                                    PermissionDialogModes.destinationFor(PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS)
                                )
                            )
                        } else if (!PermissionUtils.isGranted(permissionHelper.context)) {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33
                            // (TIRAMISU); below that there is nothing to request, so the user is
                            // sent to the notification settings instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else {
                                events.dispatch(NotificationAction.OpenNotificationSettings)
                            }
                        }
                    }
                    PermissionItem(
                        titleRes = title,
                        descriptionRes = description,
                        iconRes = icon,
                        isActivated = activated,
                        onClick = onCheck
                    )
                }
                item(content = dividerItemContent)
            } else {
                // One slot per data entry whether it is shown or not, so the item count always
                // equals data.size.
                items(
                    count = permissionsState.data.size,
                    contentType = { permissionsState.data[it]?.let { null } }
                ) { i ->
                    val model = permissionsState.data[i]
                    // Unavailable entries emit nothing and leave an empty slot in the list.
                    if (model.isAvailable) {
                        val activated = notificationGranted.value || permissionsState.data[0].isActivated
                        // Every index except the last draws a divider: with three entries, indices
                        // 0 and 1 get one and index 2 does not.
                        val separatorFlag = i != permissionsState.data.lastIndex
                        // Same three-way grant flow as the single-row handler above: mark granted,
                        // show the dialog destination, or request the permission or open settings
                        // by API level.
                        val onCheck = {
                            if (PermissionUtils.isGranted(permissionHelper.context)) {
                                notificationGranted.value = true
                            } else if (PermissionUtils.shouldShowRationale(permissionHelper.context) &&
                                !PermissionUtils.isGranted(permissionHelper.context)
                            ) {
                                events.dispatch(
                                    NavigateAction(
                                        PermissionDialogModes.destinationFor(PermissionsDialogModeType.NOTIFICATIONS_PERMISSIONS)
                                    )
                                )
                            } else if (!PermissionUtils.isGranted(permissionHelper.context)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                } else {
                                    events.dispatch(NotificationAction.OpenNotificationSettings)
                                }
                            }
                        }
                        PermissionsItemView(
                            permissionsStateModel = model,
                            isNotificationEnabled = activated,
                            showDivider = separatorFlag,
                            grantPermission = onCheck
                        )
                    }
                }
            }
            item {
                // Single-notification mode pushes the animation down by a quarter of the box's
                // maximum height, so 800.dp gives 200.dp of padding; the list mode uses the
                // theme's topSpacing instead.
                val topPadding = if (permissionsState.displayNotificationPermissionContent) {
                    scope.maxHeight / 4
                } else {
                    LocalSuperImages.current.spacing.topSpacing
                }
                Box(modifier = Modifier.padding(top = topPadding)) {
                    // composition stays null until the Lottie composition has loaded; once it is
                    // available, the animation repeats without end.
                    LottieAnimation(
                        composition = animationState.value,
                        modifier = Modifier.fillMaxSize(),
                        iterations = LottieConstants.IterateForever
                    )
                }
            }
        }
    }
}
