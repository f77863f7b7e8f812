package filter

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.google.gson.reflect.TypeToken
import filter.screen.FilterScreenContract.FilterScreenArgs
import filter.ui.FilterScreen
import ge.tnet.superapp.features.filter.codegen.FilterScreenViewModel
import gson.bundle.GsonBundle

/**
 * The "args" argument of the FilterScreen route: the listing encodes FilterScreenArgs as JSON
 * (encodeArgs), the bundle holds them as a Parcelable, which FilterScreenViewModel reads.
 */
object FilterScreenArgsNavType : NavType<FilterScreenArgs>(false) {
    override val name: String get() = "args"

    override fun get(bundle: Bundle, key: String): FilterScreenArgs? = bundle.getParcelable(key)

    override fun parseValue(value: String): FilterScreenArgs =
        GsonBundle.gson.fromJson(value, object : TypeToken<FilterScreenArgs>() {}.type)

    override fun put(bundle: Bundle, key: String, value: FilterScreenArgs) = bundle.putParcelable(key, value)
}

val filterArguments = listOf(
    navArgument("args") {
        type = FilterScreenArgsNavType
        nullable = false
    }
)

/** The filter screen: its view model's state, the sections loaded (and the count asked) once it shows. */
val filterContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<FilterScreenViewModel>()
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.commands.setLoading(true) }
    FilterScreen(viewModel, state)
}
