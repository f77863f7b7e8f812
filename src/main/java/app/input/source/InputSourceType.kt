package app.input.source

/**
 * Describes the type of the input event
 */
@JvmInline
value class InputSourceType(val type: Int) {

    override fun toString(): String {
        // Only 1 and 2 have names. Any other value prints Error instead of throwing.
        return when (type) {
            1 -> "Touch"
            2 -> "Keyboard"
            else -> "Error"
        }
    }
}
