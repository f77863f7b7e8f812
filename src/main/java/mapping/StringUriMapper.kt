/*
 * Parses a string into a Uri, and ignores the options.
 */
package mapping

import coil.request.Options
import android.net.Uri

class StringUriMapper : Mapper<String, Uri> {
    override fun map(value: String, options: Options): Uri {
        return Uri.parse(value)
    }
}
