/*
 * Stores the name given at construction under the last name key, which getFullNameFlow reads.
 */
package app.userprefs

class LastNameSetter(
    private val userPreferences: UserPreferencesImpl,
    private val lastNameValue: String
) {
    suspend fun set() {
        userPreferences.dataStoreUtil.setData(UserPreferencesImpl.lastNameKey, lastNameValue)
    }
}
