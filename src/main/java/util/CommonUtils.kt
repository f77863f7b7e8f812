package util

/** Character rules of the VIN fields. */
object CommonUtils {
    /** Only ASCII letters and digits, the characters a VIN is made of. */
    fun isAlphanumeric(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9'
}
