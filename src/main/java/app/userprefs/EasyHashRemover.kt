/*
 * Removes the easy hash key from the store held by UserPreferencesImpl.
 */
package app.userprefs

class EasyHashRemover(private val userPreferences: UserPreferencesImpl) {
    suspend fun remove() {
        userPreferences.dataStoreUtil.remove(UserPreferencesImpl.easyHashKey)
    }
}
