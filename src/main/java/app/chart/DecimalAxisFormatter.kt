/*
 * Formats axis values as plain decimals with no exponent, so 1.0E-5 shows as 0.000010.
 */
package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter
import java.math.BigDecimal

class DecimalAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String? {
        return BigDecimal(value.toString()).toPlainString()
    }
}
