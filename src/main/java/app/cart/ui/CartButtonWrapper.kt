package app.cart.ui

import androidx.compose.ui.Modifier
import app.storage.ChangedFlags
import bottompanel.AnimatedBottomActionPanelState
import kotlin.jvm.internal.Lambda
import v0.j_2

class CartButtonWrapper(private val modifier: Modifier, private val enabled: Boolean, private val stateHolder: AnimatedBottomActionPanelState, private val flags: Int, private val extraFlags: Int) : Lambda<Unit>(2), Function2<Any, Any, Unit> {

    /**
     * p2 is ignored and p1 must be a j_2; flags get their lowest bit set, while extraFlags pass
     * through unchanged.
     */
    override fun invoke(p1: Any, p2: Any) {
        LoadingContent(
            modifier,
            enabled,
            stateHolder,
            p1 as j_2,
            ChangedFlags.updateChanged(flags or 1),
            extraFlags
        )
    }
}
