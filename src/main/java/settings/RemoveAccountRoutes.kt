package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import remove.account.webview.Content

/** The account-deletion page (a web page from the server, with the app's page bridges). */
val removeAccountContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    Content()
}
