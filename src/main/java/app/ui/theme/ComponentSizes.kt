/*
 * Holds sizes for layout and text. Some values are Dp and others plain Ints that carry no unit, so
 * callers must convert the Ints themselves. Reading ElevationHigh initializes ElevationLevels.
 */
package app.ui.theme

import androidx.compose.ui.unit.dp

object ComponentSizes {
    val ToolbarHeight = 72.dp
    val IconMedium = 1
    val SpacingSmall = 5
    val MinTouchTarget = 40.dp
    val SpacingMedium = 1
    val SpacingLarge = 26
    val BorderSmall = 10
    /**
     * Shares the 40 dp of MinTouchTarget, so changing that value also resizes buttons.
     */
    val ButtonHeight = MinTouchTarget
    val CaptionSize = 26
    val LabelSize = 26
    val HeadlineSize = 18
    val TitleLineHeight = 19
    val DisplaySize = 7
    val LabelLineHeight = 19
    val LargeLineHeight = 10
    val SpacingXxs = 32
    val HeadingSize = 15
    val BorderThin = 1.dp
    val SubtitleSize = 19
    val OutlineWidth = 18
    val IconSmall = 1
    val DividerWidth = 1
    val IconLarge = 26
    val IconPadding = 10
    val StrokeWidth = 5
    val BorderMedium = 19
    val ElevationHigh = ElevationLevels.ElevationHigh
    val ImageHeight = 120.dp
    val TabHeight = 36.dp
    val ScreenWidth = 360.dp
    val ScreenHeight = 568.dp
}
