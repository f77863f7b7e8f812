package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.search.box.SearchBoxColors

/**
 * Search box colours from the caller's values: the container, the field, its text, icons and
 * hint. The border colour has no slot in SearchBoxColors, so the field draws no border; the
 * cursor takes the text colour.
 */
@Composable
fun searchColors(
    containerColor: Color,
    fieldColor: Color,
    textColor: Color,
    borderColor: Color,
    iconColor: Color,
    placeholderColor: Color,
): SearchBoxColors = SearchBoxColors(
    containerColor = containerColor,
    textFieldContainerColor = fieldColor,
    textColor = textColor,
    placeholderColor = placeholderColor,
    iconColor = iconColor,
    cursorColor = textColor,
)
