package passcode

import app.navigation.args.PasscodeDefaultsHolder
import app.navigation.args.PasscodeTypeArgs
import ge.tnet.superapp.core.navigation.models.misc.PasscodeType

/** The passcode screen's argument defaults, under the name the security settings call them. */
object PasscodeArgs {
    val defaults = PasscodeDefaultsHolder.PasscodeDefaults
}

/** The passcode screen's route for [passcodeType] (built by [PasscodeTypeArgs]). */
fun passcodeScreenRoute(defaults: PasscodeDefaultsHolder.PasscodeDefaults, passcodeType: PasscodeType): String =
    with(PasscodeTypeArgs) { defaults.passcodeScreenRoute(passcodeType) }
