/*
 * Holds one car detail as two plain strings: a type and its value.
 */
package cardetails

data class CarDetailsComponentStateModel(
    val type: String,
    val value: String
)
