/*
 * Immutable seat option carrying its SeatType, min and max bounds, a current amount and an
 * optional discount string.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SeatOptionStateModel(
    val id: String,
    val title: String,
    val description: String,
    val type: SeatType,
    val min: Int,
    val max: Int,
    val amount: Int,
    val discount: String?
)
