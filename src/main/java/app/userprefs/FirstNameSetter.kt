/*
 * Stores the name given at construction under the first name key, which getFullNameFlow reads.
 */
package app.userprefs

class FirstNameSetter(
    private val userPreferences: UserPreferencesImpl,
    private val firstNameValue: String
) {
    suspend fun set() {
        userPreferences.dataStoreUtil.setData(UserPreferencesImpl.firstNameKey, firstNameValue)
    }
}
