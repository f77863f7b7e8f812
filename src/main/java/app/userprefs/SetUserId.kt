/*
 * Stores the user ID under UserPreferencesImpl.userIdKey through dataStoreUtil.
 */
package app.userprefs

internal suspend fun UserPreferencesImpl.setUserId(userId: String) {
    dataStoreUtil.setData(UserPreferencesImpl.userIdKey, userId)
}
