/*
 * Rewrites a name-based android.resource URI into its numeric-id form, and returns null for any
 * other URI. The type and name path segments are resolved to an id through the owning package's
 * Resources.
 */
package mapping

import coil.request.Options
import android.content.ContentResolver
import android.net.Uri

class AndroidResourceUriMapper : Mapper<Uri, Uri?> {
    override fun map(value: Uri, options: Options): Uri? {
        val uri = value

        // an android resource uri with a package, a type and a name
        val isAndroidResourceUri = uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2

        if (!isAndroidResourceUri) {
            return null
        }

        // The check above already requires a non-blank authority, so the empty fallback is not
        // reached.
        val packageName = uri.authority ?: ""

        val context = options.context
        val resources = context.packageManager.getResourcesForApplication(packageName)

        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]

        val id = resources.getIdentifier(name, type, packageName)

        // getIdentifier returns 0 when nothing matches, so an unknown type or name throws instead
        // of returning null.
        check(id != 0) { "Invalid ${ContentResolver.SCHEME_ANDROID_RESOURCE} URI: $uri" }

        return Uri.parse("android.resource://$packageName/$id")
    }
}
