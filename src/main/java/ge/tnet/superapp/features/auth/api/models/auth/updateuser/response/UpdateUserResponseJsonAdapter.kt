/*
 * Converts UpdateUserResponse to and from a JSON object keyed by its property names. fromJson
 * gathers values in any key order into nullable locals and skips unknown keys. After the closing
 * brace it builds the response, and it fails only if next_action is missing or null. Each nested
 * model is decoded by the adapter Moshi returns for its class, so their field rules live in those
 * adapters. toJson writes all four keys in a fixed order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.updateuser.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

class UpdateUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserResponse>() {
    /**
     * Positions match the when branches in fromJson: 0 is next_action through 3 is userInfo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_action", "session", "accountMerging",
            "userInfo")

    /**
     * next_action is the only required field, so the result of this adapter is null-checked at
     * each read.
     */
    private val authorizationActionEnumAPIModelAdapter: JsonAdapter<AuthorizationActionEnumAPIModel>
        = moshi.adapter<AuthorizationActionEnumAPIModel>(AuthorizationActionEnumAPIModel::class.java,
            emptySet(), "next_action")

    /**
     * Results of this adapter are stored as read, so a JSON null and an absent key both leave
     * session null.
     */
    private val nullableSessionAPIModelAdapter: JsonAdapter<SessionAPIModel?> =
            moshi.adapter<SessionAPIModel?>(SessionAPIModel::class.java, emptySet(), "session")

    private val nullableAccountMergingAPIModelAdapter: JsonAdapter<AccountMergingAPIModel?>
        = moshi.adapter<AccountMergingAPIModel?>(AccountMergingAPIModel::class.java,
            emptySet(), "accountMerging")

    private val nullableUserInfoResponseAPIModelAdapter: JsonAdapter<UserInfoResponseAPIModel?>
        = moshi.adapter<UserInfoResponseAPIModel?>(UserInfoResponseAPIModel::class.java,
            emptySet(), "userInfo")

    /**
     * Capacity 40 equals the output length: 21 for the prefix, 18 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UpdateUserResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserResponse {
        // All locals start null; only next_action is checked after the loop, and the others pass
        // through as read.
        var next_action: AuthorizationActionEnumAPIModel? = null
        var session: SessionAPIModel? = null
        var accountMerging: AccountMergingAPIModel? = null
        var userInfo: UserInfoResponseAPIModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicated key overwrites the earlier value, so the last occurrence is kept.
            when (reader.selectName(this.options)) {
                // On an explicit null, the error carries the property name, the JSON name and the
                // reader's current path.
                0 -> next_action = this.authorizationActionEnumAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("next_action", "next_action", reader)
                1 -> session = this.nullableSessionAPIModelAdapter.fromJson(reader)
                2 -> accountMerging = this.nullableAccountMergingAPIModelAdapter.fromJson(reader)
                3 -> userInfo = this.nullableUserInfoResponseAPIModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, nested structure included, so an unknown key
                    // never leaves the reader mid-value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only next_action can fail here; for example, an object holding just session yields a
        // missing-property error, while one holding just next_action gives three null fields.
        return UpdateUserResponse(
            next_action = next_action ?: throw missingProperty("next_action", "next_action", reader),
            session = session,
            accountMerging = accountMerging,
            userInfo = userInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_action")
        this.authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)
        writer.name("session")
        // Null nested fields are handed to their adapters unchanged rather than being omitted
        // here, so all four keys are always named.
        this.nullableSessionAPIModelAdapter.toJson(writer, value_.session)
        writer.name("accountMerging")
        this.nullableAccountMergingAPIModelAdapter.toJson(writer, value_.accountMerging)
        writer.name("userInfo")
        this.nullableUserInfoResponseAPIModelAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }
}
