/*
 * Applies a brush shader and an optional alpha to text. The shader is derived from sizeState, so
 * it is rebuilt only when callers write a new size into that state.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import app.wrap.BrushHolder
import kotlin.math.roundToInt

internal class BrushSpan(
    private val brush: BrushHolder,
    private val alpha: Float,
) : CharacterStyle(), UpdateAppearance {

    /**
     * Starts unspecified, so no shader is drawn until a size is set.
     */
    val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)

    // A shader is only created for a specified, non-empty size
    private val shader: State<Shader?> = derivedStateOf {
        if (this.sizeState.value != Size.Unspecified && !this.sizeState.value.isEmpty()) {
            brush.createShader(this.sizeState.value)
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        // NaN leaves the paint alpha unchanged. Otherwise alpha is clamped and scaled, so 0.5
        // gives 128 and 1.5 gives 255.
        if (!this.alpha.isNaN()) {
            paint.alpha = (this.alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        // A null shader clears any shader set earlier on the paint.
        paint.shader = this.shader.value
    }
}
