package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes the image at a content or file uri with the given options (with inJustDecodeBounds it
 * only fills the options' size and returns null).
 */
object BitmapDecoder {
    fun decode(context: Context, uri: Uri, options: BitmapFactory.Options): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
}
