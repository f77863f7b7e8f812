package app.debt.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.sizes.LocalSuperDimensions
import components.PendingIndicator

/** The pending mark of a penalty row, beside its number; a tap reports [onClick]. */
@Composable
internal fun pendingLabel(modifier: Modifier, onClick: () -> Unit) {
    PendingIndicator(modifier.size(LocalSuperDimensions.current.sizes.icon).clickable { onClick() })
}
