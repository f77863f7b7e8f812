package destinations

import androidx.navigation.NamedNavArgument
import app.navigation.args.navArguments

// The arguments of the profile routes that the root graph names here.

/** isProfileImageAvailable and selectMenuType of the photo sheet. */
fun uploadImageSelectMenuArguments(): List<NamedNavArgument> = navArguments()
