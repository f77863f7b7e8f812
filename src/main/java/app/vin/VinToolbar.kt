/*
 * Holds a reusable composable that draws the VIN screen's centred, transparent top bar without a
 * back button.
 */
package app.vin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import components.showTopAppBar
import app.wrap.ColorUtils
import ge.tnet.superapp.R

/**
 * Stored as a value rather than a function, so callers can pass it directly as a composable slot.
 */
val ToolbarTitle: @Composable () -> Unit = {
    showTopAppBar(
        title = stringResource(R.string.vin_code_toolbar_title),
        titleColor = ColorUtils.toolbarContent,
        actionRightTint = ColorUtils.toolbarContent,
        centerTitle = true,
        showBackButton = false,
        containerColor = Color.Transparent,
    )
}
