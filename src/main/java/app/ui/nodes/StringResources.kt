package app.ui.nodes

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import java.util.Locale

/** The app's string lookups for composables, and the countdown format of its timers. */
object StringResources {

    /** The string with this id from the current resources (follows configuration changes). */
    @Composable
    @ReadOnlyComposable
    fun stringResource(@StringRes id: Int): String = androidx.compose.ui.res.stringResource(id)

    /** Same as [stringResource]; with arguments, the string formatted with them. */
    @Composable
    @ReadOnlyComposable
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        androidx.compose.ui.res.stringResource(id, *formatArgs)

    /** Seconds as minutes and seconds, two digits each: 90 gives "01:30". */
    fun formatSeconds(seconds: Long): String =
        String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
