/*
 * Binds each permission kind to its Item id and to the string and drawable resources used to
 * render its row on the permissions screen.
 */
package ge.tnet.superapp.features.onboarding.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ge.tnet.superapp.R

/**
 * The view model's when over these constants has no else branch, so adding a constant requires a
 * new branch there before it compiles.
 */
enum class PermissionsItemType(
    val id: Item,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {

    NOTIFICATIONS(
        id = Item.NOTIFICATIONS,
        title = R.string.permissions_screen_notifications_title,
        description = R.string.permissions_screen_notifications_description,
        icon = R.drawable.ic_notification
    ),

    FINGERPRINT(
        id = Item.FINGERPRINT,
        title = R.string.permissions_screen_fingerprint_authentication_title,
        description = R.string.permissions_screen_fingerprint_authentication_description,
        icon = R.drawable.ic_touch
    ),

    PASSCODE(
        id = Item.PASSCODE,
        title = R.string.permissions_screen_passcode_title,
        description = R.string.permissions_screen_passcode_description,
        icon = R.drawable.ic_passcode
    );

}
