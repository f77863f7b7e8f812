/*
 * Declares one default action object for merging the cart.
 */
package app.cart.actions

import app.ui.action2.Action

sealed class MergeCartAction : Action("MergeCart") {

      object MergeCartDefault : MergeCartAction()
}
