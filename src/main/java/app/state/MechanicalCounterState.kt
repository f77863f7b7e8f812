/*
 * Immutable snapshot of a bounded counter: a current value with its min and max, a running total
 * with its own ceiling, optional info and an enabled flag.
 */
package app.state

data class MechanicalCounterState constructor(
    val current: Int,
    val min: Int,
    val max: Int,
    val maxTotalQuantity: Int,
    val totalQuantity: Int,
    val info: InfoState?,
    val isEnabled : Boolean,
) {
    companion object {

        @JvmStatic
        fun copyWithState(state: MechanicalCounterState, currentValue: Int, newTotalQuantity: Int, isEnabled:Boolean): MechanicalCounterState {
            return MechanicalCounterState(
                current = currentValue,
                min = state.min,
                max = state.max,
                maxTotalQuantity = state.maxTotalQuantity,
                totalQuantity = newTotalQuantity,
                info = state.info,
                isEnabled = isEnabled
            )
        }

    }
}
