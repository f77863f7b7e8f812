/*
 * Date subclass using the no-argument constructor, which records the current time; ZERO is 0.
 */
package text.links

import java.util.Date

class EpochDate : Date() {
    companion object {
        const val ZERO: Int = 0
    }
}
