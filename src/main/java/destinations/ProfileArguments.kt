package destinations

import androidx.navigation.NamedNavArgument
import app.navigation.args.NavArgNonNullableAlt
import app.navigation.args.navArguments
import androidx.navigation.NavArgumentBuilder

// The arguments of the profile routes that the root graph names here.

/** isProfileImageAvailable and selectMenuType of the photo sheet. */
fun uploadImageSelectMenuArguments(): List<NamedNavArgument> = navArguments()

/** The security type ("type") of the passcode-activation dialog. */
val passcodeActivationTypeArgument: NavArgumentBuilder.() -> Unit = { NavArgNonNullableAlt(this) }

/** The security type ("type") of the biometric-enrolment dialog. */
val biometricEnrollmentTypeArgument: NavArgumentBuilder.() -> Unit = { NavArgNonNullableAlt(this) }

/** The passcode screen's mode ("passcodeType"), AUTH by default. */
val passcodeTypeArgument: NavArgumentBuilder.() -> Unit = app.navigation.args.PasscodeTypeDefaultArgument
