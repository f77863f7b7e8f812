/*
 * Returns a detail model's title, which the checkout list uses as that row's key.
 */
package checkout

import checkout3.CheckoutDetailsComponentStateModel

val ItemIdSelector: (CheckoutDetailsComponentStateModel) -> String = {
    it.title
}
