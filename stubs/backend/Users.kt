/*
 * Stand-in for the app's backend: the user and session store of the replacement server. Users are
 * what registration (or a test) put in; tokens are long-lived (the app never refreshes them).
 */
package backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class Users {

    class User(val uuid: String, fields: Map<String, Any?>) {
        /** Profile fields under their wire names (first_name, email, phone_number, ...). */
        val fields: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>().apply {
            fields.forEach { (k, v) -> if (v != null) put(k, v) }
        }
        @Volatile var password: String = ""

        operator fun get(name: String): String? = fields[name]?.let { Json.scalar(it) }

        /** The profile as `GET me` answers it. */
        fun me(): Map<String, Any?> = linkedMapOf(
            "uuid" to uuid,
            "first_name" to fields["first_name"],
            "last_name" to fields["last_name"],
            "personal_number" to fields["personal_number"],
            "email" to (fields["email"] ?: ""),
            "phone_number" to (fields["phone_number"] ?: ""),
            "gender_id" to fields["gender_id"],
            "birth_date" to fields["birth_date"],
            "profile_image" to fields["profile_image"],
        )
    }

    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, String>()

    fun create(password: String, fields: Map<String, Any?>): User {
        val user = User(UUID.randomUUID().toString(), fields)
        user.password = password
        users[user.uuid] = user
        return user
    }

    fun byId(uuid: String): User? = users[uuid]

    fun all(): List<User> = users.values.toList()

    /** By e-mail or phone number, as sign-in looks a user up. */
    fun byIdentifier(identifier: String): User? = users.values.firstOrNull {
        it["email"].equals(identifier, ignoreCase = true) || it["phone_number"] == identifier
    }

    fun byToken(token: String): User? = tokens[token]?.let { users[it] }

    /** Opens a session for [user]; its token is what the app sends back as Authorization. */
    fun issueToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.uuid }

    fun revoke(token: String) {
        tokens.remove(token)
    }

    /** A deleted account: the user and its sessions are gone, so sign-in no longer finds it. */
    fun remove(user: User) {
        users.remove(user.uuid)
        tokens.values.removeIf { it == user.uuid }
    }

    /** The session part of the auth answers. */
    fun session(user: User): Map<String, Any?> = mapOf(
        "access_token" to issueToken(user),
        "expires_at" to "2099-12-31 23:59:59",
        "refresh_token" to null,
    )
}
