/*
 * Enumerates four destinations: group details, template details, vehicle-template details and
 * vehicle-template edit.
 */
package ge.tnet.superapp.features.groups.and.templates.presentation.melsaRix.model

enum class PaymentsItemDestinationType {
    GROUP_DETAILS,
    TEMPLATE_DETAILS,
    VEHICLE_TEMPLATE_DETAILS,
    VEHICLE_TEMPLATE_EDIT
}
