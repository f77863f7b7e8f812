package deeplink

import android.net.Uri
import ge.tnet.superapp.core.push.handler.DeepLinkHandler

/** Hands the link a dynamic link resolves to, if any, to the deep-link handler. */
class DeepLinkResolver(private val deepLinkHandler: DeepLinkHandler) : (Uri?) -> Unit {

    override fun invoke(link: Uri?) {
        if (link != null) {
            deepLinkHandler.handleLink(link)
        }
    }
}
