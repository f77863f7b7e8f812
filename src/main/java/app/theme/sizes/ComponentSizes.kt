package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes of the app's recurring components. */
data class ComponentSizes(
    val buttonHeight: Dp = 48.dp,
    val smallButtonHeight: Dp = 32.dp,
    val iconSize: Dp = 24.dp,
    val iconPadding: Dp = 8.dp,
    val sectionHorizontal: Dp = 16.dp,
    val fieldSpacing: Dp = 12.dp,
    val checkBoxSize: Dp = 20.dp,
    val gridItemHeight: Dp = 96.dp,
) {
    val icon: Dp get() = iconSize
    // The railway search form's station fields, chips and swap button.
    val stationNameMaxWidth: Dp get() = 160.dp
    val stationChipHeight: Dp get() = 32.dp
    val stationSelectorHeight: Dp get() = 128.dp
    val stationSwitchWidth: Dp get() = 48.dp
    val stationSwitchSize: Dp get() = 32.dp
    val borderWidth: Dp get() = 1.dp
    val checkBox: Dp get() = checkBoxSize
    val borderThin: Dp get() = 1.dp
    val borderThick: Dp get() = 2.dp
    val checkBoxTouchSize: Dp get() = buttonHeight
    val calendarDay: Dp get() = 40.dp
    val errorBannerHeight: Dp get() = 56.dp
    val fieldWidth: Dp get() = 280.dp
    val textFieldHeight: Dp get() = 56.dp
    /** Space left under a settings list so its last row clears the bottom bar. */
    val listBottomPadding: Dp get() = 80.dp
    val bottomPadding: Dp get() = listBottomPadding
}
