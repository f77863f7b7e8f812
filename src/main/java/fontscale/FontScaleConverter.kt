package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as ScaleConverter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * A function converting values solely related to font sizes between Dp and Sp, which is backed by
 * a pair of backing arrays. An increment of a value from one array may result to a different
 * increment in the value of the other.
 */
internal class FontScaleConverter(val fromSpValues: FloatArray, val toDpValues: FloatArray) :
    ScaleConverter {

    /**
     * Both tables are indexed in step and xs[0] is read unconditionally, so equal non-empty
     * lengths are required.
     */
    init {
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dpValue: Float): Float {
        return Interpolation.interpolate(dpValue, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(spValue: Float): Float {
        return Interpolation.interpolate(spValue, fromSpValues, toDpValues)
    }

    companion object Interpolation {

        /** Maps [value] from the sorted [xs] onto [ys], keeping the sign of [value]. */
        fun interpolate(value: Float, xs: FloatArray, ys: FloatArray): Float {
            // Only magnitudes are looked up, so the tables need cover non-negative values only and
            // must be sorted ascending for binarySearch. The sign is restored afterwards.
            val magicValue = abs(value)
            val valueSign = sign(value)
            // A miss returns -(insertionPoint + 1); for insertion point 2 that gives -3, so
            // lowerIndex is 1.
            val foundIndex = xs.binarySearch(magicValue)
            val size = xs.size
            // index of the last point below magicValue when it is not found
            val lowerIndex = -(foundIndex + 1) - 1

            return when {
                // magicValue is one of the points
                foundIndex >= 0 -> valueSign * ys[foundIndex]

                // magicValue lies beyond the last point -> extrapolate along the last point's slope
                lowerIndex >= size - 1 -> {
                    val lastMagicX = xs[size - 1]
                    val lastY = ys[size - 1]
                    when {
                        // Guards the slope division when the last point sits at zero. The slope is
                        // applied to the signed value, so valueSign is not needed here.
                        lastMagicX == 0F -> 0F
                        else -> lastY / lastMagicX * value
                    }
                }

                // magicValue lies below the first point -> lerp between zero/zero and the first point
                lowerIndex == -1 -> {
                    // Points below the table follow a line through the origin; with xs[0] = 8,
                    // ys[0] = 10, an input of 4 maps to 5.
                    valueSign * interpolateAge(
                        magicValue,
                        0F,
                        0F,
                        xs[0],
                        ys[0],
                    )
                }
                // two "normal" points
                else -> {
                    val a: Int = lowerIndex
                    val b: Int = lowerIndex + 1
                    valueSign * interpolateAge(
                        magicValue,
                        xs[a],
                        ys[a],
                        xs[b],
                        ys[b],
                    )
                }
            }
        }

        private fun interpolateAge(
            magicX: Float, // abs(arg)
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
        ): Float {
            val fraction: Float =
                when {
                    // Equal x values would divide by zero, so the start y is returned instead. The
                    // fraction is clamped to 0..1: from (10, 12) to (20, 24), 15 gives 0.5 and
                    // returns 18.
                    startX == endX -> 0F
                    else -> (magicX - startX) / (endX - startX)
                }
            return (endY - startY) * max(0F, min(1F, fraction)) + startY
        }
    }

    /**
     * Arrays compare by identity, so contents are compared explicitly, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }
}
