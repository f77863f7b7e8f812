package ui.viewhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import c5.p_2
import c5.r_2

/**
 * With no provided value, the default gives null, so currentViewHost() falls back to the view
 * tree.
 */
val LocalViewHost = compositionLocalOf(defaultFactory = NullViewHostFactory)

@Composable
public fun currentViewHost(): p_2? {
    var host = LocalViewHost.current
    if (host == null) {
        // Fall back to the owner attached to the hosting view tree
        host = r_2.a(LocalView.current)
    }
    return host
}
