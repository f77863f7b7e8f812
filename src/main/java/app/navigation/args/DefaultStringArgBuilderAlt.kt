/*
 * Configures a non-null argument typed by SignInScreenRoutes.socialAuthErrorType, falling back to
 * SignInScreenDefaults' default social-auth error.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder

val DefaultStringArgBuilderAlt: NavArgumentBuilder.() -> Unit = {
    type = SignInScreenRoutes.socialAuthErrorType
    nullable = false
    defaultValue = SignInScreenDefaults.Defaults.defaultSocialAuthError
}
