/*
 * Handles one drag step: records the change in the gesture state, consumes it, and stores the
 * delta's packed value in the shared LongRef.
 */
package app.scrollable

import app.draw.Offset
import app.holder.PointerChange
import app.tracking.GestureState
import app.tracking.addChange
import kotlin.jvm.internal.Ref

internal class DragDeltaApplier(
    private val gestureState: GestureState,
    private val lastDelta: Ref.LongRef
) : Function2<PointerChange, Offset, Unit> {
    override fun invoke(scope: PointerChange, delta: Offset) {
        gestureState.addChange(scope)
        scope.consume()
        lastDelta.element = delta.packedValue
    }
}
