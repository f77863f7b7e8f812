/*
 * Provides LocalViewHost, an optional ViewModelStoreOwner that defaults to null. currentViewHost
 * returns a provided owner when there is one and otherwise looks one up from the hosting view
 * tree.
 */
package ui.viewhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

val LocalViewHost = compositionLocalOf(defaultFactory = NullViewHostFactory)

@Composable
public fun currentViewHost(): ViewModelStoreOwner? {
    var host = LocalViewHost.current
    if (host == null) {
        // Fall back to the owner attached to the hosting view tree
        host = LocalView.current.findViewTreeViewModelStoreOwner()
    }
    return host
}
