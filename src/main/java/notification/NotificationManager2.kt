package notification

/**
 * Whether the app may post notifications; the subscription and reminder screens ask it before they
 * turn an alert on, and open the permission prompt when it says no.
 */
interface NotificationManager2 {
    fun areNotificationsEnabled(): Boolean
}
