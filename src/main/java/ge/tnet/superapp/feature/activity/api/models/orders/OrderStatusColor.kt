/*
 * Lists three named order status colors: success, warning and error.
 */
package ge.tnet.superapp.feature.activity.api.models.orders

enum class OrderStatusColor {

    SUCCESS,
    WARNING,
    ERROR
}
