/*
 * Turns a numeric resource id into an android.resource URI under the context's own package, or
 * returns null if the id is unknown.
 */
package mapping

import coil.request.Options
import android.content.res.Resources
import android.net.Uri

class ResourceIdMapper : Mapper<Number, Uri?> {
    override fun map(value: Number, options: Options): Uri? {
        // toInt truncates Long or Double inputs.
        val resourceId = value.toInt()

        val context = options.context
        val resources = context.resources

        // the id is valid only if it resolves to a resource entry name
        val isValid = try {
            resources.getResourceEntryName(resourceId) != null
        } catch (e: Resources.NotFoundException) {
            // Unknown ids throw NotFoundException, which is mapped to null here.
            false
        }

        if (!isValid) {
            return null
        }

        val packageName = context.packageName

        return Uri.parse("android.resource://$packageName/$resourceId")
    }
}
