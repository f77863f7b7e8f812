/*
 * Shared lambda that ignores its argument and always returns null.
 */
package constraints3

val ReturnNullLambda: (Any?) -> Any? = { null }
