package formatting

import java.util.Locale

/** An amount with two decimals and a point: 5.0 gives "5.00". */
fun formatAmount(amount: Double): String = String.format(Locale.ROOT, "%.2f", amount)
