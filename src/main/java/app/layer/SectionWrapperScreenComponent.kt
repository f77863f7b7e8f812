package app.layer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The layout of the car screens (technical inspection, VIN search and VIN summary): a section drawn
 * on a dark gradient under the toolbar (the title, then the banner or the search field), and below
 * it the screen's content on a rounded sheet, with an optional action bar pinned at the bottom.
 *
 * The callers name the same slots differently: the gradient is [brush], [backgroundBrush] or
 * [borderColor] (the summary draws it as the sheet's border, shifted by [borderOffsetX] and
 * [borderOffsetY]); the title is [screenTitle], [toolbarContent] or [header]; the section on the
 * gradient is [defaultContent] (at least [defaultContentHeight] dp high) or [searchInputContent];
 * the sheet's content is [searchContent] or [content].
 */
@Composable
fun SectionWrapperScreenComponent(
    modifier: Modifier = Modifier,
    brush: Brush? = null,
    backgroundBrush: Brush? = null,
    borderColor: Brush? = null,
    brushColor: Color = Color.Transparent,
    toolbarColor: Color = Color.Transparent,
    defaultContentHeight: Int = 0,
    borderOffsetX: Dp = 0.dp,
    borderOffsetY: Dp = 0.dp,
    screenTitle: (@Composable () -> Unit)? = null,
    toolbarContent: (@Composable () -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    defaultContent: (@Composable ColumnScope.() -> Unit)? = null,
    searchInputContent: (@Composable ColumnScope.() -> Unit)? = null,
    searchContent: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
    actionBar: (@Composable () -> Unit)? = null,
) {
    val gradient = brush ?: backgroundBrush ?: borderColor ?: Brush.linearGradient(listOf(toolbarColor, toolbarColor))
    val sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    Column(modifier = modifier.background(gradient)) {
        // Everything but the action bar scrolls, so small screens reach the lower controls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                (screenTitle ?: toolbarContent ?: header)?.invoke()
            }
            if (defaultContent != null || searchInputContent != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = defaultContentHeight.dp),
                ) {
                    defaultContent?.invoke(this)
                    searchInputContent?.invoke(this)
                }
            }
            val sheetContent = searchContent ?: content
            if (sheetContent != null) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (borderColor != null) {
                                Modifier.offset(borderOffsetX, borderOffsetY).border(1.5.dp, borderColor, sheetShape)
                            } else Modifier,
                        )
                        .background(if (brushColor == Color.Transparent) Color.White else brushColor, sheetShape),
                ) {
                    sheetContent(this)
                }
            }
        }
        actionBar?.invoke()
    }
}
