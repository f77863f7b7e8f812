package numbers

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The number with at most two decimal places, rounded by [mode], without trailing zeros and with a
 * dot as the decimal separator (e.g. 12.345 HALF_UP gives "12.35", 12.5 gives "12.5").
 */
fun Double.formatWithRounding(mode: RoundingMode): String =
    DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).apply { roundingMode = mode }.format(this)
