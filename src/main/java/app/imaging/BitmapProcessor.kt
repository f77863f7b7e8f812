/*
 * Declares a named transformation that takes one bitmap and returns a bitmap.
 */
package app.imaging

import android.graphics.Bitmap

interface BitmapProcessor {

    val label: String

    fun transform(bitmap: Bitmap): Bitmap
}
