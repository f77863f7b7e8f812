package modifier.locals

import android.support.v4.media.b_2
import app.ext.BigDecimalExt
import composition.MutableState

/**
 * Map holding one key whose value is kept in an observable state, initially null.
 */
internal class StateModifierLocal(
    val key: ModifierLocalKey<*>
) : b_2() {
    /**
     * Starts as null, so k returns null until state.value is set. Reads go through the observable
     * state.
     */
    val state: MutableState<Any?> = BigDecimalExt.mutableStateOf(null)

    override fun h(key: ModifierLocalKey<*>): Boolean = key === this.key

    override fun k(key: ModifierLocal<*>): Any? {
        check(key === this.key)
        return state.value
    }
}
