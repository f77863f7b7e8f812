/*
 * Wraps one non-null Message string, with no Moshi annotation on the class.
 */
package ge.tnet.superapp.features.auth.api.models.test

data class TestResponse(val Message: String)
