/*
 * Names the two push notification vendors the push model distinguishes.
 */
package ge.tnet.superapp.core.push.model

enum class NotificationVendorType {
    FIREBASE,
    ONESIGNAL
}
