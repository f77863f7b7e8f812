/*
 * Stores the hash given at construction under the easy hash key when set is called.
 */
package app.userprefs

class EasyHashSetter(
    private val userPreferences: UserPreferencesImpl,
    private val easyHashValue: String
) {
    suspend fun set() {
        userPreferences.dataStoreUtil.setData(UserPreferencesImpl.easyHashKey, easyHashValue)
    }
}
