/*
 * Carries an in-app notification's id, title, description, image URL and deep link as one action.
 */
package app.navigation.actions2

import app.ui.action2.Action

data class ShowInAppNotificationData(
    val notificationId: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val deepLink: String
) : Action("ShowInAppNotificationData")
