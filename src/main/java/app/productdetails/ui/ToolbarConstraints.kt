/*
 * Pins an item to the parent's bottom edge at full width, using negative margins to push it
 * slightly past the start, end and bottom edges.
 */
package app.productdetails.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ToolbarConstraints : (ConstrainScope) -> Unit {

	override fun invoke(constrain: ConstrainScope) {
		val parent = constrain.parent
		// Margins of -1.5dp on each side make the item 3dp wider than the parent. The bottom
		// margin of -1dp lowers it by 1dp.
		val sideMargin = (-1.5).dp
		constrain.start.linkTo(parent.start, sideMargin)
		constrain.end.linkTo(parent.end, sideMargin)
		constrain.bottom.linkTo(parent.bottom, (-1).dp)
		constrain.width = Dimension.fillToConstraints
	}
}
