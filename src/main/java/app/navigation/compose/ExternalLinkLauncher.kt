package app.navigation.compose

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.UriHandler

/** The app's ways of opening an outside link (its callers name them through this object). */
object ExternalLinkLauncher {

/**
 * Opens a link preferring Messenger app if installed, otherwise falls back to the given uri handler
 */
fun openLinkPreferMessenger(context: Context, fallback: UriHandler, uri: String) {
    // getApplicationInfo throws NameNotFoundException for a package that is not installed, which
    // becomes false.
    val installed = try {
        context.applicationContext.packageManager.getApplicationInfo("com.facebook.orca", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    if (installed) {
        val httpIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Pinning the package sends the intent only to that app, never to a chooser.
        httpIntent.setPackage("com.facebook.orca")
        context.startActivity(httpIntent)
    } else {
        fallback.openUri(uri)
    }
}

/**
 * Opens a URL in a custom tab within the app
 */
fun openInCustomTab(context: Context, url: String) {
    // Uses the default builder, so no toolbar colour or other options are set.
    val intent = CustomTabsIntent.Builder().build()
    intent.launchUrl(context, Uri.parse(url))
}
}
