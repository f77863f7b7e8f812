/*
 * Enumerates the two seat kinds used by SeatOptionStateModel.type.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

enum class SeatType {
    ADULT,
    TEENAGER,
}
