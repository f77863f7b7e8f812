package mapping

import options.MappingContext
import android.net.Uri

class StringUriMapper : Mapper<String, Uri> {
    override fun map(value: String, mappingContext: MappingContext): Uri {
        // Uri.parse does not validate; malformed strings still yield a Uri.
        return Uri.parse(value)
    }
}
