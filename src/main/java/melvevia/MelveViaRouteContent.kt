package melvevia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import app.melvevia.nav.MelveViaNavArgs
import app.melvevia.nav.MelveViaRoutes

/** The technical-inspection route's "args" argument (the plate to check, as JSON). */
val melveViaArguments: List<NamedNavArgument> get() = MelveViaNavArgs.NAV_ARGUMENTS

/** The technical-inspection route's content: the status screen. */
val melveViaContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit get() = MelveViaRoutes.TECH_INSPECTION_ROUTE
