/*
 * Implements UserPreferences over a shared DataStoreUtil, keeping each value as a string
 * preference under the companion's keys. Most reads and writes go through short-lived fetcher,
 * setter and remover objects that reach the store through dataStoreUtil. clear and setAvatar wrap
 * their writes in runBlocking so non-suspending callers wait for them, and the full name and
 * avatar are exposed as flows.
 */
package app.userprefs

import app.userprefs.setUserId as storeUserId
import androidx.datastore.preferences.core.stringPreferencesKey
import auth.token.TokenHolder
import app.datastore2.DataStoreUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.runBlocking

class UserPreferencesImpl(
    val dataStoreUtil: DataStoreUtil,
    private val tokenHolder: TokenHolder
) : UserPreferences {
    companion object {
        /**
         * These key names identify stored entries, so renaming one leaves values saved under the
         * old name unread.
         */
        val deviceIdKey = stringPreferencesKey("device_id")
        val easyHashKey = stringPreferencesKey("easy_hash")
        val userIdKey = stringPreferencesKey("user_id")
        val firstNameKey = stringPreferencesKey("first_name")
        val lastNameKey = stringPreferencesKey("last_name")
        val avatarKey = stringPreferencesKey("avatar")
        val isPhoneNumberVerifiedKey = stringPreferencesKey("is_phone_number_verified")
        val queueItTokenKey = stringPreferencesKey("queue_it_token")
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun clear() {
        tokenHolder.clear()
        // Blocks the calling thread until every removal finishes; the device id and user id keys
        // are not removed, so they survive clear.
        runBlocking {
            dataStoreUtil.remove(easyHashKey)
            dataStoreUtil.remove(firstNameKey)
            dataStoreUtil.remove(lastNameKey)
            dataStoreUtil.remove(avatarKey)
            dataStoreUtil.remove(isPhoneNumberVerifiedKey)
            dataStoreUtil.remove(queueItTokenKey)
        }
    }

    override fun getFullNameFlow(): Flow<String> {
        return dataStoreUtil.getDataFlow(firstNameKey, initialValue = "")
            .combine(
                dataStoreUtil.getDataFlow(lastNameKey, initialValue = "")
            ) { firstName, lastName ->
                return@combine if (firstName.isEmpty() && lastName.isEmpty()) {
                    ""
                } else {
                    "$firstName $lastName"
                }
            }
    }

    override val avatarFlow: Flow<String>
        get() = dataStoreUtil.getDataFlow(avatarKey, initialValue = "")

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun setAvatar(avatar: String) {
        // runBlocking makes this non-suspending setter wait for the write to finish before it
        // returns.
        runBlocking {
            dataStoreUtil.setData(avatarKey, avatar)
        }
    }

    override suspend fun setUserId(userId: String) = storeUserId(userId)

    suspend fun getUserId(): String = UserIdFetcher(this).fetch()

    override suspend fun setFirstName(firstName: String) = FirstNameSetter(this, firstName).set()

    override suspend fun setLastName(lastName: String) = LastNameSetter(this, lastName).set()

    override suspend fun getEasyHash(): String = EasyHashFetcher(this).fetch()

    override suspend fun setHash(hash: String) = EasyHashSetter(this, hash).set()

    suspend fun removeEasyHash() = EasyHashRemover(this).remove()

    override suspend fun getQueueItToken(): String = QueueItTokenFetcher(this).fetch()

    override suspend fun setQueueItToken(queueItToken: String) = QueueItTokenSetter(this, queueItToken).set()
}
