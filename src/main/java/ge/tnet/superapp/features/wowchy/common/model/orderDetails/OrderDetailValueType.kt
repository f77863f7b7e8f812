/*
 * Enumerates the value types an order detail item can take, including UNKNOWN.
 */
package ge.tnet.superapp.features.wowchy.common.model.orderDetails

enum class OrderDetailValueType {
    TOGGLE,
    RADIO_GROUP,
    INPUT,
    DATE_PICKER,
    TIME_PICKER,
    TEXTAREA,
    FILE_PICKER,
    LINK_BUTTON,
    UNKNOWN
}
