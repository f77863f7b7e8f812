/*
 * Two reusable LazyColumn item bodies: one draws only a dotted line, the other draws a theme
 * item-spacing gap above a dotted line.
 */
package onboarding.permissions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperImages
import app.ui.DottedLine

val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
    DottedLine()
}

val dividerItemContent: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(LocalSuperImages.current.spacing.itemSpacing))
    DottedLine()
}
