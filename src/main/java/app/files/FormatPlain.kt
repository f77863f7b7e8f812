package app.files

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A price as plain text with two decimals, never in exponent form (1200.0 -> "1200.00"); going
 * through toString keeps the shortest decimal form of the double.
 */
fun Double.formatPlain(): String = BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
