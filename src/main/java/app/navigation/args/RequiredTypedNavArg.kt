package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * Required, non-nullable argument typed by InfoDialogScreenArgsHelper.navType, without a default.
 */
val RequiredTypedNavArg: NavArgumentBuilder.() -> Unit = {
    type = InfoDialogScreenArgsHelper.navType
    nullable = false
}
