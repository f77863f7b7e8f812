package widgets

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

/**
 * Text drawn by a platform TextView, so it can be cut at the start, middle or end ([ellipsize])
 * after [maxLines] lines. [textSize] is in sp; [font] is a font resource.
 */
@Composable
fun EllipsizedText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textSize: Float,
    @FontRes font: Int,
    maxLines: Int,
    ellipsize: TextUtils.TruncateAt,
) {
    AndroidView(
        factory = { context ->
            TextView(context).apply {
                typeface = runCatching { ResourcesCompat.getFont(context, font) }.getOrNull()
            }
        },
        modifier = modifier,
        update = { view ->
            view.text = text
            view.setTextColor(color.toArgb())
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            view.maxLines = maxLines
            view.ellipsize = ellipsize
        },
    )
}
