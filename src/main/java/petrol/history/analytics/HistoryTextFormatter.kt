/*
 * Turns raw litre and money totals into display strings by rounding each half-up and placing it
 * into a localized format resource. The resulting LastNDaysData holds both texts, so selectText
 * only has to pick one. Because format is a member extension, it can be called only with a
 * HistoryTextFormatter in scope.
 */
package petrol.history.analytics

import strings.StringProvider
import fuel.history.LastNDaysData
import ge.tnet.superapp.R
import ge.tnet.superapp.features.petrol.analytics.api.models.history.LastNDaysDataResponse
import numbers.formatWithRounding
import java.math.RoundingMode

class HistoryTextFormatter(
    private val stringProvider: StringProvider
) {
    fun LastNDaysDataResponse.format(): LastNDaysData {
        return LastNDaysData(
            liters = stringProvider.getString(
                R.string.fuel_history_petrol_format,
                litreage.formatWithRounding(RoundingMode.HALF_UP)
            ),
            value = stringProvider.getString(
                R.string.fuel_history_money_format,
                amount.formatWithRounding(RoundingMode.HALF_UP)
            )
        )
    }
}
