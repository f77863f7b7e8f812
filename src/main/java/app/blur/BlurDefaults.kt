/*
 * Holds shared blur constants; NO_FLAGS is the zero value for flag fields.
 */
package app.blur

import android.graphics.Paint

object BlurDefaults {

    val NO_FLAGS = 0

    private val DEFAULT_PAINT = Paint(6)
}
