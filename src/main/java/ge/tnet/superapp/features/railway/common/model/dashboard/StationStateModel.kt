/*
 * Holds one station's identifier, number, display name and integer filter code.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class StationStateModel(
    val id: String,
    val number: Int,
    val name: String,
    val filterCode: Int,
)
