package app.groups.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.navigation.args.DefaultEmptyStringArgBuilder
import app.navigation.args.ModeTypeArgBuilder
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioScreenComponent

// The car template routes of the groups graph (GroupsNavGraph.kt, which stays out) whose screens are
// in the build, registered from the root graph beside registerGroupRoutesInBuild. Each route and
// content is the one GroupsNavGraph.kt and NavComposables.kt declare; the arguments are the
// route's own NavType (ManageNorreVioScreenRoute) and a plain string.

/** NavComposables.manageCarScreenSlot: the car template form (create or edit). */
val manageCarScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ManageNorreVioScreenComponent()
}

fun NavGraphBuilder.registerCarRoutesInBuild() {
    composable(
        "ManageNorreVioScreen?mode={mode},norreVioId={norreVioId}",
        arguments = arrayListOf(
            navArgument("mode", ModeTypeArgBuilder),
            navArgument("norreVioId", DefaultEmptyStringArgBuilder)
        ),
        content = manageCarScreenContent
    )
}
