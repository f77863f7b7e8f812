package app.userprefs

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's cached profile and device values (name, avatar, user id, easy-login hash,
 * queue token). clear() signs the user out: it drops the session token and the cached profile.
 */
interface UserPreferences {
    fun clear()

    fun getFullNameFlow(): Flow<String>

    /** The stored profile image URL; empty when there is none. */
    val avatarFlow: Flow<String>

    fun setAvatar(avatar: String)

    suspend fun setUserId(userId: String)

    suspend fun setFirstName(firstName: String)

    suspend fun setLastName(lastName: String)

    suspend fun getEasyHash(): String

    /** Stores the easy-login hash the server made for this device. */
    suspend fun setHash(hash: String)

    suspend fun getQueueItToken(): String

    suspend fun setQueueItToken(queueItToken: String)
}
