/*
 * Lists the kinds of destination a category entry can point to.
 */
package ge.tnet.superapp.features.state.services.presentation.quadaRa.models

enum class PublicServiceDestinationType {
    CATEGORY,
    SERVICE_FORM_DATA,
    UTILITY_PAYMENTS,
}
