package modifier.locals

/**
 * An interface to observe [ModifierLocal] changes.
 */
internal interface ModifierLocalObserver : androidx.compose.ui.e_2.b_2 {
    /**
     * ModifierLocalManager.collectConsumers collects only nodes whose S implements this interface.
     */
    fun onModifierLocalsChanged(reader: ModifierLocalReader)
}
