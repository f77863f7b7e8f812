/*
 * Marks whether a place entry is the departure or the arrival.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

enum class InitializeOrderPlaceType {
    DEPARTURE,
    ARRIVAL
}
