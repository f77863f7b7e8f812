/*
 * Declares a named entry that carries an untyped value.
 */
package app.descriptors2

interface NamedValue: Named {
    val value: Any
}
