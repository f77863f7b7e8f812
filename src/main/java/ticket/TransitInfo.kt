/*
 * Immutable text fields describing one end of a train trip.
 */
package ticket

data class TransitInfo(
    val time: String, val datetime: String, val destination: String, val station: String
)
