/*
 * Gives every TalsaRenStateModel item the same content type, its class.
 */
package currency.compare.ui

import talsaren.TalsaRenStateModel

object InputItemClassProvider : (TalsaRenStateModel) -> Any {
    override fun invoke(inputItem: TalsaRenStateModel): Any = TalsaRenStateModel::class
}
