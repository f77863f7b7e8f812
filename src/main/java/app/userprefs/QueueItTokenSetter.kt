/*
 * Stores the token given at construction under the queue_it_token key when set is called.
 */
package app.userprefs

class QueueItTokenSetter(
    private val userPreferences: UserPreferencesImpl,
    private val queueItTokenValue: String
) {
    suspend fun set() {
        userPreferences.dataStoreUtil.setData(UserPreferencesImpl.queueItTokenKey, queueItTokenValue)
    }
}
