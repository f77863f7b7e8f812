/*
 * Adapts a two-argument callback to ProductLabel using the captured icon, modifier, label and
 * enabled flag. The changed argument is ignored, and bit 0 is ORed into flags first.
 */
package app.cart.ui

import androidx.compose.ui.Modifier
import app.storage.ChangedFlags
import kotlin.jvm.internal.Lambda
import v0.j_2

class ButtonOverlay(private val iconRes: Int, private val flags: Int, private val extraFlags: Int, private val modifier: Modifier, private val label: String, private val enabled: Boolean) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        ProductLabel(iconRes, ChangedFlags.updateChanged(flags or 1), extraFlags, composer, modifier, label, enabled)
    }
}
