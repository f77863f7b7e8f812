/*
 * Draws groups of checkout inputs inside one panel, one PaymentOptionList per inner list, with all
 * groups sharing the same enabled flag. Click and secondary click events from any group are passed
 * up with the clicked item's input type. The caller decides how to handle them, and secondary
 * clicks are ignored unless a handler is given.
 */
package ui.inputgroups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.sizes.SuperTheme
import checkout.screen.CheckoutScreenInputType
import checkout.screen.CheckoutScreenItem
import payments.options.ui.PaymentOptionList

/**
 * The enabled flag defaults to false, so callers must pass true to make the options respond.
 */
@Composable
fun InputGroupsScreen(
    modifier: Modifier = Modifier,
    inputs: List<List<CheckoutScreenItem>>,
    enabled: Boolean = false,
    onClick: (CheckoutScreenInputType) -> Unit,
    onSecondaryClick: (CheckoutScreenInputType) -> Unit = {}
) {
    val colors = SuperTheme.LocalSuperColors.current
    val sizes = SuperTheme.LocalSuperImages.current
    // Only the bottom corners are rounded, and the bottom padding is larger than the top. The
    // groups are separated by groupGap spacing, so three inner lists give three option lists with
    // two gaps between them.
    Column(
        modifier = modifier
            .background(
                color = colors.panelBackground,
                shape = RoundedCornerShape(
                    bottomEnd = sizes.cornerRadius.panel,
                    bottomStart = sizes.cornerRadius.panel
                )
            )
            .padding(
                start = sizes.spacing.medium,
                top = 20.dp,
                end = sizes.spacing.medium,
                bottom = 44.dp
            ),
        verticalArrangement = Arrangement.spacedBy(sizes.spacing.groupGap)
    ) {
        // The panel renders the inner lists in order. An empty outer list leaves just the padded
        // panel.
        inputs.forEach {
            PaymentOptionList(
                inputs = it,
                enabled = enabled,
                onItemClick = { type -> onClick(type) },
                onSecondaryClick = { type -> onSecondaryClick(type) }
            )
        }
    }
}
