/*
 * No-op click handler, used as the default info-click callback.
 */
package payments.options.ui

import checkout.screen.CheckoutScreenInputType

internal val IgnoreClickHandler: (CheckoutScreenInputType) -> Unit = {}
