package app.theme.sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each name carries its dp value, e.g. spacing_16 is 16 dp; keep them matching.
 */
data class SuperSpacing(
    val spacing_130: Dp = 130.dp,
    val spacing_64: Dp = 64.dp,
    val spacing_56: Dp = 56.dp,
    val spacing_48: Dp = 48.dp,
    val spacing_32: Dp = 32.dp,
    val spacing_24: Dp = 24.dp,
    val spacing_20: Dp = 20.dp,
    val spacing_18: Dp = 18.dp,
    val spacing_16: Dp = 16.dp,
    val spacing_12: Dp = 12.dp,
    val spacing_8: Dp = 8.dp,
    val spacing_6: Dp = 6.dp,
    val spacing_4: Dp = 4.dp,
) {
    // The scale under the names screens read: small 8, medium 16, large 24.
    val extraSmall: Dp get() = spacing_4
    val small: Dp get() = spacing_8
    val regular: Dp get() = spacing_12
    val medium: Dp get() = spacing_16
    val large: Dp get() = spacing_24
    val extraLarge: Dp get() = spacing_32
    val xLarge: Dp get() = spacing_32
    val itemSpacing: Dp get() = spacing_8
    val section: Dp get() = spacing_24
    val contentPadding: Dp get() = spacing_16
    val verticalGap: Dp get() = spacing_8
    val horizontalGap: Dp get() = spacing_8
    val sectionGap: Dp get() = spacing_24
    val subtitleGap: Dp get() = spacing_8
    val horizontalPadding: Dp get() = spacing_16
    val horizontal: Dp get() = spacing_16
    val verticalPadding: Dp get() = spacing_8
    // The dotted divider between the railway destination picker's rows.
    val dividerTopPadding: Dp get() = spacing_12
    val dividerBottomPadding: Dp get() = spacing_12
    // The scaffold screen's gap between its two bottom actions and the top inset of its form.
    val actionsSpacing: Dp get() = spacing_8
    val screenTop: Dp get() = spacing_16
    val topSpacing: Dp get() = spacing_24

    // More names for the same scale, as other screens read it.
    val micro: Dp get() = 2.dp
    val thin: Dp get() = 2.dp
    val tiny: Dp get() = spacing_4
    val xxSmall: Dp get() = spacing_4
    val textGap: Dp get() = spacing_4
    val value: Dp get() = spacing_4
    val xSmall: Dp get() = spacing_6
    val item: Dp get() = spacing_8
    val compact: Dp get() = spacing_8
    val compactHorizontal: Dp get() = spacing_8
    val searchBoxVertical: Dp get() = spacing_8
    val buttonStart: Dp get() = spacing_8
    val itemGap: Dp get() = spacing_8
    val gap: Dp get() = spacing_8
    val iconGap: Dp get() = spacing_8
    val icon: Dp get() = spacing_24
    val iconSpacing: Dp get() = spacing_8
    val fieldGap: Dp get() = spacing_8
    val textHorizontal: Dp get() = spacing_8
    val elementSpacing: Dp get() = spacing_8
    val element: Dp get() = spacing_8
    val components: Dp get() = spacing_24
    val paragraphSpacing: Dp get() = spacing_8
    val verticalItemSpacing: Dp get() = spacing_8
    val horizontalItemSpacing: Dp get() = spacing_8
    val fieldPadding: Dp get() = spacing_12
    val listItem: Dp get() = spacing_12
    val itemPadding: Dp get() = spacing_12
    val imageSpacing: Dp get() = spacing_12
    val contentSpacing: Dp get() = spacing_12
    val buttonVerticalPadding: Dp get() = spacing_12
    val screen: Dp get() = spacing_16
    val buttonPadding: Dp get() = spacing_16
    val screenPadding: Dp get() = spacing_16
    val screenHorizontal: Dp get() = spacing_16
    val snackBarHorizontal: Dp get() = spacing_16
    val fieldPaddingStart: Dp get() = spacing_16
    val iconStart: Dp get() = spacing_16
    val contentEnd: Dp get() = spacing_16
    val semiLarge: Dp get() = spacing_20
    val header: Dp get() = spacing_24
    val sectionSpacing: Dp get() = spacing_24
    val edgeSpacing: Dp get() = spacing_16
    val counterMinWidth: Dp get() = spacing_24
    val counterBottomPadding: Dp get() = spacing_4
    val bottomPadding: Dp get() = spacing_24
    val navBarInset: Dp get() = spacing_56
    val illustrationBottom: Dp get() = spacing_24
    val illustrationTop: Dp get() = spacing_32
    val huge: Dp get() = spacing_48
    val xxLarge: Dp get() = spacing_48
    val fieldHeight: Dp get() = spacing_48
    val top: Dp get() = spacing_16
    val bottom: Dp get() = spacing_16
    val topPadding: Dp get() = spacing_16
    val content: Dp get() = spacing_16
    val contentHorizontal: Dp get() = spacing_16
    val contentVertical: Dp get() = spacing_8
    val vertical: Dp get() = spacing_8
    val textSpacing: Dp get() = spacing_4
    val cornerRadius: Dp get() = spacing_12
    val sectionPadding: Dp get() = spacing_16
    val titleSpacing: Dp get() = spacing_8
    val fieldSpacing: Dp get() = spacing_8
    val indicatorTop: Dp get() = spacing_8
    val checkBoxText: Dp get() = spacing_8
    val iconText: Dp get() = spacing_8
    val itemVertical: Dp get() = spacing_12
    val topCorner: Dp get() = spacing_24
    val sheetBottom: Dp get() = spacing_24
    val itemTop: Dp get() = spacing_8
    val itemBottom: Dp get() = spacing_8
    val itemStart: Dp get() = spacing_16
    val itemEnd: Dp get() = spacing_16
    // A raised card's shadow (the quantity stepper's card).
    val elevation: Dp get() = spacing_4
    // The address list's add button and the address picker sheet.
    val buttonInset: Dp get() = spacing_8
    // The reservation form's info label.
    val labelPadding: Dp get() = spacing_12
    val bottomInset: Dp get() = spacing_24
    val sheetCornerRadius: Dp get() = spacing_16
    // The gap between the in-app num pad's rows (fuel calculator).
    val numPadRows: Dp get() = spacing_12
    // The currency converter: the gap above its num pad, and the bottom inset of a currency bubble.
    val numPadTop: Dp get() = spacing_24
    val contentBottom: Dp get() = spacing_12
    // The company picker's row: the gap between a company's logo and its name.
    val itemHorizontal: Dp get() = spacing_16
}
