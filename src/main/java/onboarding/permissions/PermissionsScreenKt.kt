/*
 * Builds the permissions bottom sheet in Compose. PermissionsBottomSheet picks the sheet title and
 * hosts PermissionsSheetContent. That function holds the notification-granted flag, the permission
 * request launcher and the Lottie animation, and hands them to PermissionsScreenContent. Each
 * permission row is drawn by PermissionsItemView through PermissionItem, and PermissionsItemClick
 * decides what a click on a row does. The notification flag is the one piece of shared mutable
 * state: permission results write it, and the notifications row reads it to decide its button.
 */
package onboarding.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.checkSelfPermission
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import ge.tnet.superapp.R
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsItemType
import ge.tnet.superapp.features.onboarding.presentation.model.PermissionsStateModel
import permissions.state.PermissionsScreenState
import ui.button.ButtonStyle
import ui.button.TextButton
import app.theme.sizes.LocalSuperImages
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperTypography
import app.ui.action2.LocalActionHandler
import io.BottomSheetLayoutComponent
import app.ui.DottedLine
import permissions.PermissionChecker

/**
 * Lays out one row as an icon, a column with title and description, and a small button. The button
 * is the only clickable part. The caller's modifier gets the horizontal padding added after it.
 */
@Composable
fun PermissionItem(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    @DrawableRes iconRes: Int,
    isActivated: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier =
            modifier
                .padding(horizontal = LocalSuperImages.current.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(LocalSuperImages.current.spacing.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null)
        Column {
            Text(
                text = stringResource(titleRes),
                style = LocalSuperTypography.current.itemTitle,
                color = LocalSuperColors.current.text.primary
            )
            // The description takes 60% of the width it is offered, e.g. 180dp out of 300dp.
            Text(
                text = stringResource(descriptionRes),
                style = LocalSuperTypography.current.body,
                color = LocalSuperColors.current.text.primary,
                modifier =
                    Modifier
                        .fillMaxWidth(0.6f)
            )
        }
        // Once a permission is active, the button shows the active label and is disabled. Clicks
        // therefore reach onClick only while the permission is still off.
        TextButton(
            onClick = { onClick() },
            enabled = !isActivated,
            text =
                if (isActivated) stringResource(id = R.string.button_active)
                else stringResource(id = R.string.button_enabled),
            buttonType = ButtonStyle.Small,
        )
    }
}

/**
 * The title switches to the notification-specific string when the state asks for notification
 * content. The sheet is not scrollable and has zero content padding, so spacing is left to the
 * content.
 */
@Composable
fun PermissionsBottomSheet(state: PermissionsScreenState) {
    BottomSheetLayoutComponent(
        title =
            if (state.displayNotificationPermissionContent)
                stringResource(R.string.permissions_screen_title_for_notification)
            else stringResource(R.string.permissions_screen_title),
        content = {
            PermissionsSheetContent(state)
        },
        isScrollable = false,
        contentPadding = PaddingValues(0.dp),
    )
}

@SuppressLint("InlinedApi")
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionsSheetContent(state: PermissionsScreenState) {
    val context = LocalContext.current
    val actionHandler = LocalActionHandler.current

    // Remembered without keys, so the initial check runs only on the first composition. After that
    // the value changes only through the two permission callbacks below. From API 33 the actual
    // POST_NOTIFICATIONS grant is read; earlier versions fall back to the first item's stored
    // flag.
    val isNotificationEnabled = remember {
        /** 33 stands for TIRAMISU version of the OS, which is the version of Android 13.0 */
        mutableStateOf(
            when (Build.VERSION.SDK_INT >= 33) {
                true -> {
                    checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PERMISSION_GRANTED
                }
                else -> {
                    // Relies on state.data holding at least one entry; an empty list would throw
                    // here.
                    state.data[0].isActivated
                }
            }
        )
    }

    // A plain RequestPermission launcher whose boolean result overwrites the flag. A denial sets
    // it to false just as a grant sets it to true.
    val permissionResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            isNotificationEnabled.value = it
        }

    // Below API 33 the notification-policy permission is used instead, since POST_NOTIFICATIONS
    // exists only from API 33.
    val permission =
        /** 33 stands for TIRAMISU version of the OS, which is the version of Android 13.0 */
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS
        else Manifest.permission.ACCESS_NOTIFICATION_POLICY

    // Its result callback writes the same flag as the launcher. Whichever path requests the
    // permission, the notifications row sees the outcome.
    val permissionState =
        rememberPermissionState(permission = permission) { isNotificationEnabled.value = it }

    // The animation composition is passed down as state rather than played here.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.permissions_animation))

    // PermissionsScreenContent returns a function of the BoxWithConstraints scope, which is
    // invoked at once with this so it can read the sheet's constraints. A new PermissionChecker is
    // created on every recomposition.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        PermissionsScreenContent(
            permissionsState = state,
            notificationGranted = isNotificationEnabled,
            permissionHelper = PermissionChecker(context),
            events = actionHandler,
            permissionLauncher = permissionResultLauncher,
            animationState = composition
        )(this)
    }
}

/**
 * Both the heading and the body text are chosen from the same flag, so the two always switch
 * together. The text is centered, with content padding at the sides.
 */
@Composable
internal fun PermissionsDescription(isNotificationEnabled: Boolean) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSuperImages.current.spacing.contentPadding,
                    top = LocalSuperImages.current.spacing.verticalPadding,
                    end = LocalSuperImages.current.spacing.contentPadding,
                    bottom = LocalSuperImages.current.spacing.horizontalPadding
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text =
                if (isNotificationEnabled)
                    stringResource(R.string.permissions_screen_title_for_notification_text)
                else stringResource(R.string.permissions_screen_title_text),
            style = LocalSuperTypography.current.title,
            color = LocalSuperColors.current.text.primary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.textSpacing))

        Text(
            text =
                if (isNotificationEnabled)
                    stringResource(R.string.permissions_screen_body_text_for_notification)
                else stringResource(R.string.permissions_screen_body_text),
            style = LocalSuperTypography.current.body,
            color = LocalSuperColors.current.text.primary,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Maps one state model to a row. The shared notification flag is wired in for the notifications
 * item, and clicks are dispatched through the current action handler.
 */
@Composable
fun PermissionsItemView(
    permissionsStateModel: PermissionsStateModel,
    isNotificationEnabled: Boolean,
    showDivider: Boolean,
    grantPermission: () -> Unit,
) {
    val navigator = LocalActionHandler.current

    // A fresh click handler is built on each recomposition from the current model, callback and
    // handler.
    PermissionItem(
        titleRes = permissionsStateModel.permissionsItem.title,
        descriptionRes = permissionsStateModel.permissionsItem.description,
        iconRes = permissionsStateModel.permissionsItem.icon,
        isActivated =
            when (permissionsStateModel.permissionsItem) {
                // For notifications the live flag is used instead of the model's isActivated. A
                // grant made on this screen therefore updates the button without new screen state,
                // while the other items keep the model value.
                PermissionsItemType.NOTIFICATIONS -> isNotificationEnabled
                else -> permissionsStateModel.isActivated
            },
        onClick =
            PermissionsItemClick(permissionsStateModel, grantPermission, navigator)
    )

    // Rows asked to show a divider get vertical spacing followed by a dotted line beneath them.
    if (showDivider) {
        Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.verticalPadding))
        DottedLine()
    }
}
