/*
 * Holds the single vinCode argument passed to this screen.
 */
package calnenia

data class CalneNiaScreenArgs(val vinCode: String)
