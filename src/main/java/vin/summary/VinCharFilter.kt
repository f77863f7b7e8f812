/*
 * Character predicate that accepts only characters that CommonUtils.isAlphanumeric reports as
 * alphanumeric.
 */
package vin.summary

import util.CommonUtils

object VinCharFilter : (Char) -> Boolean {
    override fun invoke(c: Char): Boolean =
        CommonUtils.isAlphanumeric(c)
}
