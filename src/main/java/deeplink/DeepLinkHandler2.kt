package deeplink

import android.net.Uri

/**
 * Opens the screen of one deep-link type (the link's "type" query parameter names it in the
 * activity component's handler map). [routeName] is the route of that screen, on which links may
 * be handled at once; null when the handler has none.
 */
interface DeepLinkHandler2 {
    fun routeName(): String?

    fun handle(link: Uri)
}
