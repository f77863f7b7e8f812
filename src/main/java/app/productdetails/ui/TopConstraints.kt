/*
 * Pins an item to the parent's top edge and centers it horizontally between the parent's start and
 * end, keeping its own size.
 */
package app.productdetails.ui

import androidx.constraintlayout.compose.ConstrainScope

internal object TopConstraints : (ConstrainScope) -> Unit {

	override fun invoke(constrain: ConstrainScope) {
		val parent = constrain.parent
		constrain.top.linkTo(parent.top)
		constrain.end.linkTo(parent.end)
		constrain.start.linkTo(parent.start)
	}
}
