/*
 * Action whose id is a non-null argument that subclasses cannot override.
 */
package app.ui.action2

open class IdentifiedAction(actionId: String) : Action(actionId) {
    final override val id: String = actionId
}
