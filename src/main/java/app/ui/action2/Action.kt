package app.ui.action2

/**
 * The base class has no equals override, so two Actions with the same id are still distinct
 * objects.
 */
open class Action(open val id: String) {
    /**
     * Appends the id to the default text, e.g. "ClassName@hash:id".
     */
    override fun toString(): String = super.toString() + ":" + id
}
