/*
 * Uses each TalsaRenStateModel's title as its lazy-list key.
 */
package currency.compare.ui

import talsaren.TalsaRenStateModel

object InputItemSelector : (TalsaRenStateModel) -> String {
    override fun invoke(inputItem: TalsaRenStateModel): String = inputItem.title
}
