/*
 * Maps an x-axis position to its label in valueNames, or an empty string when no label exists.
 */
package app.chart

import app.chart.state.ChartComponentStateModel
import com.github.mikephil.charting.formatter.ValueFormatter

class IndexAxisFormatter(val configurationState: ChartComponentStateModel) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // toInt truncates, so 2.7 reads valueNames[2]. An index outside the list gives null, which
        // orEmpty turns into an empty label.
        return configurationState.valueNames.getOrNull(value.toInt()).orEmpty()
    }
}
