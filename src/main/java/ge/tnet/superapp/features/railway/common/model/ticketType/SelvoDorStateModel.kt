/*
 * Immutable state holder that wraps exactly one transit filter.
 */
package ge.tnet.superapp.features.railway.common.model.ticketType

data class SelvoDorStateModel(
    val filter: TransitFilterStateModel
)
