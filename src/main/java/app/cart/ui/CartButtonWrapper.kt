package app.cart.ui

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import panel.ConfigurationState

class CartButtonWrapper(private val modifier: Modifier, private val enabled: Boolean, private val stateHolder: ConfigurationState, private val flags: Int, private val extraFlags: Int) : Lambda<Unit>(2), Function2<Any, Any, Unit> {

    /**
     * p1 and p2 are ignored; LoadingContent gets the captured modifier, enabled flag and
     * configuration state.
     */
    override fun invoke(p1: Any, p2: Any) {
        LoadingContent(
            modifier,
            enabled,
            stateHolder
        )
    }
}
