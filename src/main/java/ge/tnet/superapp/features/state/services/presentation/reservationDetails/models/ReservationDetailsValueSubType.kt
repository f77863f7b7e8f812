/*
 * Separates template-car, manufacturer and model picker variants among reservation-details values.
 */
package ge.tnet.superapp.features.state.services.presentation.reservationDetails.models

enum class ReservationDetailsValueSubType {
    USER_TEMPLATE_CARS,
    MANUFACTURER_PICKER,
    MODELS_PICKER
}
