/*
 * Groups the text, style, placeholders, line and wrap settings, density, direction, font resolver
 * and constraints into one immutable value, whose generated equals compares every field.
 */
package app.text.style

import app.font.FontStyleHolder
import style.TextOverflow
import ui.geometry.Constraints
import ui.geometry.Density
import ui.geometry.LayoutDirection

internal data class TextLayoutInput(
    val text: AnnotatedText,
    val style: FilterColorSpec,
    val placeholders: List<AnnotatedText.Range<Placeholder>>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: FontStyleHolder.Resolver,
    val constraints: Constraints
)
