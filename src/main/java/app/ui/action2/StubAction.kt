/*
 * Single shared Action with a fixed id, compared by identity.
 */
package app.ui.action2

object StubAction : Action("StubAction")
