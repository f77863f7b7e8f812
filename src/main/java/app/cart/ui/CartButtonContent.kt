/*
 * Chooses the button content from the ordinal of the BottomActionState passed as the second
 * argument. Ordinal 0 shows a ProductLabel with the cart icon and button_add text. Ordinals 1 and
 * 2 show the arrow-up icon with button_cart text. Ordinal 3 shows an Indicator.
 */
package app.cart.ui

import androidx.compose.ui.Modifier
import app.ui.nodes.StringResources
import bottompanel.BottomActionState
import ge.tnet.superapp.R
import kotlin.jvm.internal.Lambda
import v0.j_2
import widgets.Indicators

class CartButtonContent(private val modifier: Modifier, private val enabled: Boolean) : Lambda<Unit>(4), Function4<Any, Any, Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any) {
        // p1 and p4 are never read; the third argument must be the j_2 that all calls below
        // receive.
        val state = p2 as BottomActionState
        val composer = p3 as j_2
        // Each branch wraps its content in e(key) and H() with its own key, so the branches stay
        // apart.
        when (state.ordinal) {
            0 -> {
                composer.e(-920553809)
                ProductLabel(
                    R.drawable.ic_nav_cart,
                    0,
                    0,
                    composer,
                    modifier,
                    StringResources.stringResource(R.string.button_add, composer),
                    enabled
                )
                composer.H()
            }
            3 -> {
                composer.e(-919861889)
                Indicators.Indicator(modifier, 0f, null, composer, 0, 6)
                composer.H()
            }
            1, 2 -> {
                composer.e(-920183762)
                ProductLabel(
                    R.drawable.ic_arrow_up,
                    0,
                    0,
                    composer,
                    modifier,
                    StringResources.stringResource(R.string.button_cart, composer),
                    enabled
                )
                composer.H()
            }
            else -> {
                // Any other ordinal still opens and closes its own keyed pair, with nothing
                // inside.
                composer.e(-919732805)
                composer.H()
            }
        }
    }
}
