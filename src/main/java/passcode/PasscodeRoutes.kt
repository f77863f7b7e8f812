package passcode

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.args.PasscodeDefaultsHolder
import app.navigation.args.PasscodeTypeArgs
import app.passcode.ui.PasscodeScreen
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType

/** The passcode screen's argument defaults, under the name the security settings call them. */
object PasscodeArgs {
    val defaults = PasscodeDefaultsHolder.PasscodeDefaults
}

/** The passcode screen's route for [passcodeType] (built by [PasscodeTypeArgs]). */
fun passcodeScreenRoute(defaults: PasscodeDefaultsHolder.PasscodeDefaults, passcodeType: PasscodeType): String =
    with(PasscodeTypeArgs) { defaults.passcodeScreenRoute(passcodeType) }

/** The passcode screen (enter, or create and repeat, four digits) in the mode its route carries. */
val passcodeContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PasscodeScreen(hiltViewModel())
}
