package app.vin

import zf.CommonUtils

/**
 * Accepts a character only if CommonUtils.isAlphanumeric returns true.
 */
object VinCharacterFilter : (Char) -> Boolean {
    override fun invoke(char: Char): Boolean {
        return CommonUtils.isAlphanumeric(char)
    }
}
