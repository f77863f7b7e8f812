/*
 * Stores a two-dimensional velocity unboxed in one Long. The getters read x from the high 32 bits
 * and y from the low 32 bits. Arithmetic unpacks both values, computes each axis, and repacks the
 * result.
 */
package ui.geometry

import app.files.CommonUtils

@JvmInline
value class Velocity(val packedValue: Long) {
    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y) =
        Velocity(CommonUtils.packFloatPair(x, y))

    operator fun minus(other: Velocity) =
        Velocity(CommonUtils.packFloatPair(x - other.x, y - other.y))

    operator fun plus(other: Velocity) =
        Velocity(CommonUtils.packFloatPair(x + other.x, y + other.y))

    fun toDisplayString() = "($x, $y) px/sec"
    override fun toString() = toDisplayString()

    companion object {
        // Zero is a packed Long, not a Velocity, so it must be wrapped as Velocity(Zero) before
        // use.
        val Zero: Long = CommonUtils.packFloatPair(0f, 0f)
    }
}
