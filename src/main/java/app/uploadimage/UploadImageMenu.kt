/*
 * Builds the bottom-sheet menu for choosing an image source. UploadMenuSheet picks the sheet title
 * from the launch point and gives UploadMenuOptions as its content. UploadMenuOptions reads the
 * dispatcher from ActionHandlerLocal and hands it, with the launch point, to the camera, gallery
 * and delete action objects. UploadMenuItem draws each option and calls its action on click.
 */
package app.uploadimage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import io.BottomSheetLayoutComponent
import app.ui.action2.ActionHandlerLocal
import app.ui.extensions.clickable
import app.theme.sizes.LocalSuperColors
import app.theme.sizes.LocalSuperSizes
import app.theme.sizes.LocalSuperTypography
/**
 * Draws one tappable row: a circular badge, sized to the theme's button height, that holds the
 * tinted icon, then a regular gap and the label. The colors default to the primary palette, and
 * callers override them for the danger style.
 */
@Composable
fun UploadMenuItem(
    modifier: Modifier = Modifier,
    @StringRes stringRes: Int,
    @DrawableRes iconRes: Int,
    iconColor: Color = LocalSuperColors.current.primary.main,
    iconBackgroundColor: Color = LocalSuperColors.current.primary.surface,
    actionClicked: () -> Unit,
) {
    // The click wrapper is remembered with actionClicked as its key, so a new wrapper is made only
    // when a different action instance is passed.
    Row(
        modifier = modifier.clickable(remember(actionClicked) { { actionClicked() } }, true),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Round icon badge
        Box(
            modifier = Modifier
                .size(LocalSuperSizes.current.components.buttonHeight)
                .clip(CircleShape)
                .background(iconBackgroundColor),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the label text in the same row names the
            // option.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconColor,
            )
        }
        Spacer(modifier = Modifier.width(LocalSuperSizes.current.spacing.regular))
        Text(
            text = stringResource(stringRes),
            color = LocalSuperColors.current.text.regular,
            style = LocalSuperTypography.current.body,
        )
    }
}

@Composable
fun UploadMenuSheet(
    isProfileImage: Boolean,
    selectMenuType: UploadImageLaunchPointType,
) {
    // This when is an exhaustive expression over the launch point enum, so a new enum value will
    // not compile until it gets a title here.
    val image = when (selectMenuType) {
        UploadImageLaunchPointType.PROFILE_IMAGE -> stringResource(R.string.settings_edit_profile_image_menu_title)
        UploadImageLaunchPointType.GROUP_IMAGE -> stringResource(R.string.create_group_screen_upload_photo_title)
        UploadImageLaunchPointType.CAR_TEMPLATE_IMAGE -> stringResource(R.string.car_template_details_upload_photo_title)
        // Wowchy media is uploaded by the video worker; no sheet opens for it.
        UploadImageLaunchPointType.WOWCHY_MEDIA -> ""
    }
    // The sheet is created as non-scrollable, and the options column is its only content.
    BottomSheetLayoutComponent(
        title = image,
        content = { UploadMenuOptions(isProfileImage, selectMenuType) },
        isScrollable = false,
    )
}

/**
 * Menu options content for the image upload sheet.
 *
 * Uses [ActionHandlerLocal] to get the event sink for dispatching actions.
 */
@Composable
fun UploadMenuOptions(
    isProfileImage: Boolean,
    launchPoint: UploadImageLaunchPointType,
) {
    // The dispatcher is whatever ActionHandlerLocal holds at this point in the tree, and every
    // action built below dispatches through it.
    val eventSink = ActionHandlerLocal.current
    Column(verticalArrangement = Arrangement.spacedBy(LocalSuperSizes.current.spacing.regular)) {
        UploadMenuItem(
            stringRes = R.string.settings_open_camera,
            iconRes = R.drawable.ic_camera,
            actionClicked = CameraLaunchAction(eventSink, launchPoint))
        UploadMenuItem(
            stringRes = R.string.settings_open_gallery,
            iconRes = R.drawable.ic_folder,
            actionClicked = GalleryLaunchAction(eventSink, launchPoint))
        // The delete option appears only for the profile launch point. With no profile image it is
        // still shown, but at half opacity, and DeleteProfileImageAction then ignores the click.
        if (launchPoint == UploadImageLaunchPointType.PROFILE_IMAGE) {
            UploadMenuItem(
                iconColor = LocalSuperColors.current.danger.main,
                iconBackgroundColor = LocalSuperColors.current.danger.surface,
                modifier = Modifier.alpha(if (isProfileImage) 1.0f else 0.5f),
                stringRes = R.string.settings_delete_profile_image,
                iconRes = R.drawable.ic_trash_bin,
                actionClicked = DeleteProfileImageAction(eventSink, isProfileImage))
        }
        // spacedBy also puts a regular gap before this spacer, so the last row gets two regular
        // spacings below it.
        Spacer(modifier = Modifier.height(LocalSuperSizes.current.spacing.regular))
    }
}
