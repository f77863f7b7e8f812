/*
 * Shows an HTML string in Compose by hosting a classic TextView. The factory block sets typeface,
 * size, color, line limit and ellipsizing when the view is created, and the update block parses
 * the HTML and assigns it as the text.
 */
package app.ui

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(modifier: Modifier, htmlText: String, color: Color, fontSize: Float = 14f, fontWeight: Int, maxLines: Int = Int.MAX_VALUE, overflow: TextUtils.TruncateAt? = null) {
    AndroidView({ context ->
            TextView(context).apply {
                layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                )
                // fontWeight is passed to getFont as a font resource id, not as a numeric weight.
                typeface = ResourcesCompat.getFont(context, fontWeight)
                // The size is in sp, so the user's font scale applies; the default gives 14sp.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
                setTextColor(color.toArgb())
                this.maxLines = maxLines
                this.ellipsize = overflow
            }
        },
        modifier
    ) {
        // Compact mode separates block elements with single line breaks.
        it.text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
