package app.vin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.showIconAction
import app.wrap.ColorUtils
import ge.tnet.superapp.R

/**
 * Centered title with no back icon; toolbarContent colors both the title and the hidden icon.
 */
val ToolbarTitle: @Composable () -> Unit = {
    showIconAction(
        text = stringResource(R.string.vin_code_toolbar_title),
        textColor = ColorUtils.toolbarContent,
        backIconColor = ColorUtils.toolbarContent,
        isTitleCentered = true,
        showBackIcon = false,
        isTransparent = true,
    )
}
