package address

/**
 * Action wrapper to invoke functions
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    /**
     * Forwards straight to the wrapped lambda, with no added behaviour.
     */
    override operator fun invoke() {
        action()
    }
}
