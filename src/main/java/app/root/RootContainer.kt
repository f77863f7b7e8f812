package app.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/**
 * Builds [content] for one session: a new session drops the whole tree below, with its navigation
 * state and screen view models, and builds it again.
 */
@Composable
fun RootContainer(session: String?, content: @Composable () -> Unit) {
    key(session) {
        content()
    }
}
