/*
 * Shared no-op callback for clicks that must do nothing.
 */
package app.calendar.day

val EmptyAction: () -> Unit = {}
