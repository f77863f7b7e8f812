/*
 * Reads and writes SkipMergeResponse as a JSON object with four keys, delegating each value to a
 * Moshi adapter for its model type, each fetched once in the constructor. fromJson gathers the
 * keys in any order into nullable locals and skips unknown keys. It builds the result only after
 * the whole object is consumed, so required fields are checked at the end. toJson writes the keys
 * in a fixed order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.skipmerge.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SkipMergeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SkipMergeResponse>() {
    /**
     * A key's position in this list is the index selectName returns: next_action 0, session 1,
     * account_merging 2, user_info 3. Unmatched keys give -1.
     */
    private val options = JsonReader.Options.of(
        "next_action",
        "session",
        "account_merging",
        "user_info",
    )

    private val authorizationActionEnumAPIModelAdapter = moshi.adapter<AuthorizationActionEnumAPIModel>(
        AuthorizationActionEnumAPIModel::class.java,
        emptySet(),
        "next_action",
    )

    private val sessionAPIModelAdapter = moshi.adapter<SessionAPIModel>(
        SessionAPIModel::class.java,
        emptySet(),
        "session",
    )

    /**
     * This is the only adapter whose null result is accepted, matching the nullable
     * account_merging property.
     */
    private val nullableAccountMergingAPIModelAdapter = moshi.adapter<AccountMergingAPIModel?>(
        AccountMergingAPIModel::class.java,
        emptySet(),
        "account_merging",
    )

    private val userInfoResponseAPIModelAdapter = moshi.adapter<UserInfoResponseAPIModel>(
        UserInfoResponseAPIModel::class.java,
        emptySet(),
        "user_info",
    )

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("SkipMergeResponse").append(')') }

    override fun fromJson(reader: JsonReader): SkipMergeResponse {
        // Each local starts null, so after the loop a null means that key was never seen.
        var nextAction: AuthorizationActionEnumAPIModel? = null
        var session: SessionAPIModel? = null
        var accountMerging: AccountMergingAPIModel? = null
        var userInfo: UserInfoResponseAPIModel? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last one read wins.
                0 -> nextAction = authorizationActionEnumAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("next_action", "next_action", reader)

                1 -> session = sessionAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("session", "session", reader)

                // There is no null check here, so a JSON null and an omitted key both leave
                // accountMerging null.
                2 -> accountMerging = nullableAccountMergingAPIModelAdapter.fromJson(reader)

                3 -> userInfo = userInfoResponseAPIModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user_info", "user_info", reader)

                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required fields that never appeared throw missingProperty, checked in the order
        // next_action, session, user_info. For example, a body with next_action and session but no
        // user_info fails on user_info.
        return SkipMergeResponse(
            next_action = nextAction ?: throw Util.missingProperty("next_action", "next_action", reader),
            session = session ?: throw Util.missingProperty("session", "session", reader),
            account_merging = accountMerging,
            user_info = userInfo ?: throw Util.missingProperty("user_info", "user_info", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SkipMergeResponse?,
    ) {
        // A null top-level value is refused; callers that need nulls wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next_action")
        authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)

        writer.name("session")
        sessionAPIModelAdapter.toJson(writer, value_.session)

        writer.name("account_merging")
        nullableAccountMergingAPIModelAdapter.toJson(writer, value_.account_merging)

        writer.name("user_info")
        userInfoResponseAPIModelAdapter.toJson(writer, value_.user_info)

        writer.endObject()
    }
}
