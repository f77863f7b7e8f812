/*
 * Lists destination kinds; the single value is a railway notification subscription.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

enum class DestinationType {
    RAILWAY_NOTIFICATION_SUBSCRIPTION
}
