package app.ui.action2

/**
 * The final override stops subclasses from changing the id given here.
 */
open class IdentifiedAction(final override val id: String) : Action(id)
