/*
 * Turns a URI that names an absolute local path into a File, or returns null.
 */
package mapping

import coil.request.Options
import android.content.ContentResolver
import android.net.Uri
import java.io.File

class FileUriMapper : Mapper<Uri, File?> {
    override fun map(value: Uri, options: Options): File? {
        val valueMod = value
        val scheme = valueMod.scheme
        val hasSegments = valueMod.pathSegments.firstOrNull()
        val isAndroidAssetFile = scheme == ContentResolver.SCHEME_FILE && hasSegments == "android_asset"
        // The URI qualifies only if it is not under android_asset, has no scheme or the file
        // scheme, has a path starting with '/', and has at least one path segment.
        val isValid = !isAndroidAssetFile && (scheme == null || scheme == ContentResolver.SCHEME_FILE) && (valueMod.path ?: "").startsWith('/') && hasSegments != null

        return if (isValid) when {
            // With no scheme, the whole string is the path, so "/sdcard/a.jpg" becomes
            // File("/sdcard/a.jpg").
            scheme != ContentResolver.SCHEME_FILE -> File(valueMod.toString())
            valueMod.path != null -> File(valueMod.path!!)
            else -> null
        } else {
            null
        }
    }
}
