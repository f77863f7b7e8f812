package sections

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The daily trends header: the title and description slots on the left, and on the right the
 * "all" text with the all button drawn over it, when there is one. The row is at least minHeight
 * tall.
 */
@Composable
fun TrendsSectionHeader(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    allButton: (@Composable () -> Unit)?,
    description: @Composable () -> Unit,
    allText: @Composable () -> Unit,
    minHeight: Dp,
) {
    Row(modifier = modifier.fillMaxWidth().heightIn(min = minHeight), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            title()
            description()
        }
        if (allButton != null) {
            Box(contentAlignment = Alignment.Center) {
                allText()
                allButton()
            }
        }
    }
}
