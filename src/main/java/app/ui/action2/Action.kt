package app.ui.action2

/**
 * The base class has no equals override, so two Actions with the same id are still distinct
 * objects. Subclasses may pass a null id; it reads as empty.
 */
open class Action(actionId: String?) {
    open val id: String = actionId.orEmpty()

    /**
     * Appends the id to the default text, e.g. "ClassName@hash:id".
     */
    override fun toString(): String = super.toString() + ":" + id
}
