package tracking

import ge.tnet.superapp.core.navigation.models.auth.AuthType

/** The analytics properties of a sign-in event: which provider the user chose. */
object AuthEventParams {
    fun of(type: AuthType): Map<String, String> = mapOf("auth_type" to type.name.lowercase())
}
