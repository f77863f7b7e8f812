/*
 * Holds a title and a price together as one immutable value with structural equality.
 */
package app.state

data class InfoState constructor(
    val title: String,
    val price: Double,
)
