/*
 * Draws a string as one line of white hero-style text, shrinking its font until the text fits the
 * available width. BoxWithConstraints supplies maxWidth, and the string is measured at the current
 * font size. While it is too wide, the size is cut to 0.8 times and the string is measured again.
 * Text then draws it at the final size.
 */
package app.text

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.style.TextAlign
import app.ui.extensions.placeholder
import app.theme.sizes.LocalAppTypography

@Composable
fun BoxedText(modifier: Modifier = Modifier, overflow: TextAlign = TextAlign.Unspecified, text: String, singleLine: Boolean = false) {
	val style = LocalAppTypography.current.hero
	BoxWithConstraints(modifier.fillMaxWidth()) {
		var fontSize = style.fontSize
		// This lambda reads fontSize each time it runs, so every call measures at the latest
		// shrunk size.
		val measure: @Composable () -> ParagraphIntrinsics = {
			ParagraphIntrinsics(
				text = text,
				style = style.copy(fontSize = fontSize),
				density = LocalDensity.current,
				fontFamilyResolver = createFontFamilyResolver(LocalContext.current),
			)
		}
		var intrinsics = measure()
		// Shrink the font by 20% until the text fits on one line within the available width.
		with(LocalDensity.current) {
			// For example, if the text is 500px wide and the limit is 300px, widths go roughly
			// 400, 320, then 256, so three shrinks. Empty text measures 0 wide and skips the loop.
			while (intrinsics.maxIntrinsicWidth > maxWidth.toPx()) {
				fontSize *= 0.8f
				intrinsics = measure()
			}
		}
		// No wrapping and one line keep the fitted text on a single line. The overflow parameter
		// is used as the alignment.
		Text(
			text = text,
			modifier = Modifier.fillMaxWidth().placeholder(singleLine, CircleShape),
			color = Color.White,
			textAlign = overflow,
			softWrap = false,
			maxLines = 1,
			style = style.copy(fontSize = fontSize),
		)
	}
}
