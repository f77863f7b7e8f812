package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import textfield.transform.Border
import textfield.transform.BorderDrawer

/** Draws a stroke on each given side only (start = left, end = right), mitred where two meet. */
fun Modifier.sideBorders(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null,
): Modifier = drawBehind(BorderDrawer(left = start, top = top, right = end, bottom = bottom))
