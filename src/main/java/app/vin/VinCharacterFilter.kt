/*
 * Accepts a character only when CommonUtils.isAlphanumeric reports it alphanumeric.
 */
package app.vin

import util.CommonUtils

object VinCharacterFilter : (Char) -> Boolean {
    override fun invoke(char: Char): Boolean {
        return CommonUtils.isAlphanumeric(char)
    }
}
