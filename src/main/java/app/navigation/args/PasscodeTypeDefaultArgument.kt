/*
 * Declares the required passcodeType argument with the custom NavType, defaulting to
 * PasscodeDefaults.passcodeTypeDefault when the route omits it.
 */
package app.navigation.args

import androidx.navigation.NavArgumentBuilder
import app.navigation.args.PasscodeDefaultsHolder.PasscodeDefaults

val PasscodeTypeDefaultArgument: NavArgumentBuilder.() -> Unit = {
    type = PasscodeTypeArgs.navType
    nullable = false
    defaultValue = PasscodeDefaults.passcodeTypeDefault
}
