/*
 * Builds cache keys for URIs from their string form. Resource URIs get the night-mode bits
 * appended, so the same resource cached under different themes never shares an entry.
 */
package app.cache3

import android.content.res.Configuration
import android.net.Uri
import imagerequest.RequestOptions

class UriCacheKeyFactory : CacheKeyFactory<Uri> {

    override fun Uri.cacheKey(requestContext: RequestOptions): String {
        return if (scheme == "android.resource") {
            val uri = this.toString()
            val uiMode = requestContext.context.resources.configuration.uiMode
            // Resource URIs get a separate key for each night-mode setting.
            val nightMode = uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$uri-$nightMode"
        } else {
            // Every other scheme keys on the full URI string alone.
            this.toString()
        }
    }
}
