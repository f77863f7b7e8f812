/*
 * Action with an empty id that only subclasses can construct.
 */
package app.ui.action2

open class EmptyAction protected constructor() : Action("")
