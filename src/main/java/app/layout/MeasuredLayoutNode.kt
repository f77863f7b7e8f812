/*
 * Measures a node by running a measure block against a shared subcomposition state, using either
 * the regular or the lookahead measure scope and slot counter. Before measuring, it copies the
 * incoming scope's layout direction, density and font scale into the shared scope and resets the
 * chosen counter. The block's result is wrapped so that placement first restores the counter to
 * its value after measuring, then drops slots beyond it.
 */
package app.layout

import androidx.compose.ui.node.d_2
import app.unit.LayoutConstraints

class MeasuredLayoutNode(
    val layoutState: SubcompositionsState,
    val measureBlock: MeasureBlockScope.(LayoutConstraints) -> LayoutResult,
    name: String,
) : d_2.d_3(name) {

    override fun a(
        scope: RowBlock,
        measurables: List<LayoutChild>,
        constraints: LayoutConstraints,
    ): LayoutResult {
        // Copy the layout direction, density and font scale into the measure scope.
        layoutState.measureScope.layoutDirection =  scope.layoutDirection
        layoutState.measureScope.density = scope.density
        layoutState.measureScope.fontScale = scope.fontScale

        // The regular scope and currentIndex are used when the scope is looking ahead or the root
        // has no placeOrLookaheadPassXY; otherwise the lookahead scope and currentLookaheadIndex
        // are used.
        return if (scope.isLookingAhead || layoutState.root.placeOrLookaheadPassXY == null) {
            layoutState.currentIndex = 0
            val result = measureBlock(layoutState.measureScope, constraints)
            // The counter's value after the block ran is saved, so placement resumes counting from
            // the slots measuring already used.
            return PlaceResult(
                result,
                layoutState,
                layoutState.currentIndex,
                result
            )
        } else {
            layoutState.currentLookaheadIndex = 0
            val result = measureBlock(layoutState.lookaheadMeasureScope, constraints)
            return LookaheadResult(
                result,
                layoutState,
                layoutState.currentLookaheadIndex,
                result
            )
        }
    }


    private class PlaceResult(
        private val result: LayoutResult,
        private val layoutState: SubcompositionsState,
        private val savedCount: Int,
        private val placeable: LayoutResult
    ) : LayoutResult by result {
        override fun placeChildren() {
            layoutState.currentIndex = savedCount
            placeable.placeChildren()
            // Anything from the index reached after placing children is passed to disposeFrom.
            layoutState.disposeFrom(layoutState.currentIndex)
        }
    }

    private class LookaheadResult(
        private val result: LayoutResult,
        private val layoutState: SubcompositionsState,
        private val savedCount: Int,
        private val placeable: LayoutResult
    ) : LayoutResult by result {
        override fun placeChildren() {
            layoutState.currentLookaheadIndex = savedCount
            placeable.placeChildren()
            // Lookahead handles whose key falls outside the slots counted so far are released and
            // removed.
            layoutState.lookaheadSlotHandles.entries.removeAll(StalePlaceableFilter(layoutState))
        }
    }
}
