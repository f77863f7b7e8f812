/*
 * Two touch outcomes, each with a shared companion instance; only Consumed hides its constructor.
 */
package app.window

sealed class TouchResult {
    class Ignored : TouchResult()
    class Consumed private constructor() : TouchResult() {
        companion object {
            val consumed = Consumed()
        }
    }

    companion object {
        val ignored = Ignored()
    }
}
