/*
 * Reads the stored user id once, defaulting to empty; getUserId in UserPreferencesImpl calls this.
 */
package app.userprefs

import kotlinx.coroutines.flow.first

class UserIdFetcher(private val userPreferences: UserPreferencesImpl) {
    suspend fun fetch(): String {
        return userPreferences.dataStoreUtil.getDataFlow(UserPreferencesImpl.userIdKey, initialValue = "").first()
    }
}
