/*
 * Reads and writes TaldaRelResponse JSON with Moshi, passing each field to an adapter for its own
 * type that is fetched once at construction. fromJson walks the object key by key, requires
 * next_action and user_info to be present and non-null, and accepts session and account_merging as
 * null or missing. Unknown keys are skipped, and toJson writes all four keys in a fixed order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.taldarel.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaldaRelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaldaRelResponse>() {

    /**
     * Positions 0 to 3 are the numbers selectName returns, and the when branches in fromJson rely
     * on them; reordering one without the other routes values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "next_action",
        "session",
        "account_merging",
        "user_info",
    )

    private val authorizationActionEnumAPIModelAdapter =
        moshi.adapter<AuthorizationActionEnumAPIModel>(AuthorizationActionEnumAPIModel::class.java, emptySet(), "next_action")

    private val nullableSessionAPIModelAdapter =
        moshi.adapter<SessionAPIModel?>(SessionAPIModel::class.java, emptySet(), "session")

    private val nullableAccountMergingAPIModelAdapter =
        moshi.adapter<AccountMergingAPIModel?>(AccountMergingAPIModel::class.java, emptySet(), "account_merging")

    private val userInfoResponseAPIModelAdapter =
        moshi.adapter<UserInfoResponseAPIModel>(UserInfoResponseAPIModel::class.java, emptySet(), "user_info")

    override fun toString(): String = "GeneratedJsonAdapter(TaldaRelResponse)"

    /**
     * Each local begins null; only next_action and user_info are checked after the loop, so
     * missing optional keys just stay null.
     */
    override fun fromJson(reader: JsonReader): TaldaRelResponse? {
        var nextAction: AuthorizationActionEnumAPIModel? = null
        var session: SessionAPIModel? = null
        var accountMerging: AccountMergingAPIModel? = null
        var userInfo: UserInfoResponseAPIModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for next_action fails here at once, before the missing-key check
                // below can run.
                0 -> nextAction =
                    authorizationActionEnumAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("next_action", "next_action", reader)

                // Whatever the adapter returns, null included, is stored as is; if the key is
                // absent the local stays null.
                1 -> session = nullableSessionAPIModelAdapter.fromJson(reader)

                2 -> accountMerging = nullableAccountMergingAPIModelAdapter.fromJson(reader)

                3 -> userInfo = userInfoResponseAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user_info", "user_info", reader
                )

                -1 -> {
                    // A key outside options (selectName returns -1) is consumed, name and value,
                    // so the loop continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with next_action and user_info but no session key yields session =
        // null and account_merging = null, while omitting user_info throws from missingProperty.
        return TaldaRelResponse(
            next_action = nextAction ?: throw Util.missingProperty("next_action", "next_action", reader),
            session = session,
            account_merging = accountMerging,
            user_info = userInfo ?: throw Util.missingProperty("user_info", "user_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TaldaRelResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("next_action")
        authorizationActionEnumAPIModelAdapter.toJson(writer, value.next_action)

        writer.name("session")
        nullableSessionAPIModelAdapter.toJson(writer, value.session)

        writer.name("account_merging")
        nullableAccountMergingAPIModelAdapter.toJson(writer, value.account_merging)

        writer.name("user_info")
        userInfoResponseAPIModelAdapter.toJson(writer, value.user_info)

        writer.endObject()
    }
}
