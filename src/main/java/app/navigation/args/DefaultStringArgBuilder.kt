package app.navigation.args

import androidx.navigation.NavArgumentBuilder

/**
 * An omitted argument falls back to SignInScreenDefaults.Defaults.defaultFlowType.
 */
val DefaultStringArgBuilder: NavArgumentBuilder.() -> Unit = {
    type = h7.l0_2.b
    nullable = false
    defaultValue = SignInScreenDefaults.Defaults.defaultFlowType
}
