/*
 * Converts RegisterResponse to and from JSON for Moshi. The constructor resolves one delegate
 * adapter per property from the supplied Moshi instance, and both directions reuse those delegates
 * on every call, so the adapter keeps no per-call state. fromJson reads keys in any order into
 * nullable locals, then builds the object and fails if session or next_action is null or missing.
 * toJson writes all four keys in declaration order.
 */
package ge.tnet.superapp.features.auth.api.models.register.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class RegisterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterResponse>() {
    /**
     * The order of names here must match the when branches in fromJson: selectName returns 0 for
     * session through 3 for next_action, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session", "account_merging",
            "user_info", "next_action")

    private val sessionAPIModelAdapter: JsonAdapter<SessionAPIModel> =
            moshi.adapter(SessionAPIModel::class.java, emptySet(), "session")

    private val nullableAccountMergingAPIModelAdapter:
            JsonAdapter<AccountMergingAPIModel?> =
            moshi.adapter(AccountMergingAPIModel::class.java, emptySet(), "account_merging")

    private val nullableUserInfoResponseAPIModelAdapter:
            JsonAdapter<UserInfoResponseAPIModel?> =
            moshi.adapter(UserInfoResponseAPIModel::class.java, emptySet(), "user_info")

    private val authorizationActionEnumAPIModelAdapter:
            JsonAdapter<AuthorizationActionEnumAPIModel> =
            moshi.adapter(AuthorizationActionEnumAPIModel::class.java, emptySet(), "next_action")

    /**
     * Capacity 38 is the exact length of the result: 21 characters for the prefix, 16 for
     * RegisterResponse and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RegisterResponse").append(')')
     }

    public override fun fromJson(reader: JsonReader): RegisterResponse {
        var session: SessionAPIModel? = null
        var account_merging: AccountMergingAPIModel? = null
        var user_info: UserInfoResponseAPIModel? = null
        var next_action: AuthorizationActionEnumAPIModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for session fails here through unexpectedNull. A repeated
                // key simply overwrites the earlier value.
                0 -> session = sessionAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("session", "session", reader)
                // Nullable fields accept either a JSON null or a missing key, and both leave the
                // local as null.
                1 -> account_merging = nullableAccountMergingAPIModelAdapter.fromJson(reader)
                2 -> user_info = nullableUserInfoResponseAPIModelAdapter.fromJson(reader)
                3 -> next_action = authorizationActionEnumAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("next_action", "next_action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here was never present in the object, so
        // missingProperty fails for it. Missing nullable fields just stay null.
        return RegisterResponse(
            session = session ?: throw missingProperty("session", "session", reader),
            account_merging = account_merging,
            user_info = user_info,
            next_action = next_action ?: throw missingProperty("next_action", "next_action",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RegisterResponse?): Unit {
        // The adapter only writes non-null values. Callers who write nullable values must wrap it
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        sessionAPIModelAdapter.toJson(writer, value_.session)
        // Null optional fields are passed to the writer as null, and the writer's serializeNulls
        // setting decides whether the key is emitted.
        writer.name("account_merging")
        nullableAccountMergingAPIModelAdapter.toJson(writer, value_.account_merging)
        writer.name("user_info")
        nullableUserInfoResponseAPIModelAdapter.toJson(writer, value_.user_info)
        writer.name("next_action")
        authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)
        writer.endObject()
    }
}
