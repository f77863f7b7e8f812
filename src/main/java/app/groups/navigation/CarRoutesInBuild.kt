package app.groups.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navArgument
import app.navigation.args.DefaultEmptyStringArgBuilder
import app.navigation.decodeUrlArgument
import app.navigation.args.ModeTypeArgBuilder
import app.navigation.args.NorreVioDetailsScreenRoute
import app.navigation.popBackStackEntry
import app.penalty.ui.showPenaltyMediaSheet
import app.ui.cardetails.NorreVioDetailsScreenComponent
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioScreenComponent
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.CarPenaltyMediaItem
import gson.bundle.GsonBundle
import infodialog.showInformation

// The car template routes of the groups graph (GroupsNavGraph.kt, which stays out) whose screens are
// in the build, registered from the root graph beside registerGroupRoutesInBuild. Each route and
// content is the one GroupsNavGraph.kt and NavComposables.kt declare; the arguments are the
// route's own NavType (ManageNorreVioScreenRoute, NorreVioDetailsScreenRoute) and a plain string.

/** NavComposables.manageCarScreenSlot: the car template form (create or edit). */
val manageCarScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ManageNorreVioScreenComponent()
}

/** A car's fines: the details screen over NorreVioDetailsScreenViewModel. */
val carDetailsScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NorreVioDetailsScreenComponent()
}

/** The fine's media list, as CarPenaltyMediaAction sends it: the JSON of the items. */
val carPenaltyMediaNavType = object : NavType<ArrayList<CarPenaltyMediaItem>>(false) {
    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): ArrayList<CarPenaltyMediaItem>? = bundle.getParcelableArrayList(key)

    override fun parseValue(value: String): ArrayList<CarPenaltyMediaItem> =
        GsonBundle.gson.fromJson(value, object : TypeToken<ArrayList<CarPenaltyMediaItem>>() {}.type)

    override fun put(bundle: Bundle, key: String, value: ArrayList<CarPenaltyMediaItem>) =
        bundle.putParcelableArrayList(key, value)
}

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.registerCarRoutesInBuild() {
    composable(
        "ManageNorreVioScreen?mode={mode},norreVioId={norreVioId}",
        arguments = arrayListOf(
            navArgument("mode", ModeTypeArgBuilder),
            navArgument("norreVioId", DefaultEmptyStringArgBuilder)
        ),
        content = manageCarScreenContent
    )

    composable(
        "NorreVioDetailsScreen?norreVioName={norreVioName},norreVioId={norreVioId},modeType={modeType}",
        arguments = arrayListOf(
            navArgument("norreVioName", DefaultEmptyStringArgBuilder),
            navArgument("norreVioId", DefaultEmptyStringArgBuilder),
            navArgument("modeType") { type = NorreVioDetailsScreenRoute.modeTypeNavType }
        ),
        content = carDetailsScreenContent
    )

    // A fine row's additional data (its info icon); the text is empty when absent.
    dialog(
        "AdditionalDataInformationScreen?information={information}",
        arguments = arrayListOf(
            navArgument("information", DefaultEmptyStringArgBuilder)
        ),
        content = { navBackStackEntry ->
            showInformation(
                information = navBackStackEntry.arguments?.getString("information")?.decodeUrlArgument() ?: "",
                onDismissRequest = {
                    this@registerCarRoutesInBuild.popBackStackEntry(navBackStackEntry)
                }
            )
        }
    )

    // The media list is required: a missing list throws instead of opening an empty sheet.
    bottomSheet(
        "CarPenaltyMediaDialogScreen?carPenaltyMediaItem={carPenaltyMediaItem}",
        arguments = arrayListOf(
            navArgument("carPenaltyMediaItem") { type = carPenaltyMediaNavType }
        ),
        content = { navBackStackEntry ->
            showPenaltyMediaSheet(
                mediaItems = navBackStackEntry.arguments?.getParcelableArrayList<CarPenaltyMediaItem>("carPenaltyMediaItem")
                    ?: throw NullPointerException("parcel value not found"),
                dismissRequest = {
                    this@registerCarRoutesInBuild.popBackStackEntry(navBackStackEntry)
                }
            )
        },
    )
}
