/*
 * Switches text painting between fill and stroke according to a shadow holder. For a stroke, it
 * copies width, miter, join, cap and path effect onto the paint, turning integer codes into Paint
 * enums.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.NoShadow
import app.draw.ShadowHolder
import app.draw.StrokeShadow
import app.wrap.PathEffectWrapper

internal class StrokeStyleSpan(
    private val style: ShadowHolder,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        // A null paint is ignored.
        paint?.also {
            when (style) {
                // Only the style is reset here, so stroke width, join, cap and path effect keep
                // their earlier values.
                NoShadow -> {
                    paint.style = Paint.Style.FILL
                }

                is StrokeShadow -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = style.width
                    paint.strokeMiter = style.miter
                    // join and cap are stored as integer codes
                    paint.strokeJoin = when (style.join) {
                        // Codes outside 0 to 2 fall back to the defaults, so a join of 5 gives
                        // MITER.
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }

                    paint.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }

                    // The effect must be a PathEffectWrapper or the cast throws, and null clears
                    // the path effect.
                    paint.pathEffect = style.pathEffect?.let {
                        (it as PathEffectWrapper).effect
                    }
                }
            }
        }
    }
}
