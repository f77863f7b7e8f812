/*
 * Groups a GarveRenStateModel selector, a conversion rate string and the currency input state into
 * one value.
 */
package app.converter

import app.currency.input.CurrencyInputStateModel
import garveren.GarveRenStateModel

data class ConverterWidgetState(
    val selector: GarveRenStateModel,
    val conversionRate: String,
    val inputs: CurrencyInputStateModel
)
