/*
 * Contract for any type that reports a single Int count.
 */
package app.core.contracts

interface Countable {
    fun count(): Int
}
