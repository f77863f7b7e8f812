package numbers

import java.math.BigDecimal

/** Compares by value, not scale: 0 and 0.00 are equal (BigDecimal.equals says they are not). */
fun BigDecimal.isEqualTo(other: BigDecimal): Boolean = compareTo(other) == 0

object NumberUtils {
    fun isEqualTo(value: BigDecimal, other: BigDecimal): Boolean = value.isEqualTo(other)
}
