/*
 * Converts SelectAccountResponse to and from JSON, using one delegate adapter per property, each
 * fetched from the Moshi instance when this adapter is built. Reading scans the object once and
 * routes each known key to its delegate, keeping the last value when a key repeats. It then
 * requires next_action and user_info before constructing the result. session and account_merging
 * may be absent or null, and in that case they stay null. Writing emits all four keys in
 * declaration order and refuses a null top-level value.
 */
package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * SelectAccountResponseJsonAdapter(moshi)
 * ```
 */
public class SelectAccountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "next_action",
    "session",
    "account_merging",
    "user_info",
  )

  private val authorizationActionEnumAPIModelAdapter:
      JsonAdapter<AuthorizationActionEnumAPIModel> = moshi.adapter(AuthorizationActionEnumAPIModel::class.java,
      emptySet(), "next_action")

  /**
   * Typed as nullable, so a JSON null for session is stored as null instead of raising an
   * unexpected-null error.
   */
  private val nullableSessionAPIModelAdapter: JsonAdapter<SessionAPIModel?> =
      moshi.adapter(SessionAPIModel::class.java, emptySet(), "session")

  private val nullableAccountMergingAPIModelAdapter: JsonAdapter<AccountMergingAPIModel?> =
      moshi.adapter(AccountMergingAPIModel::class.java, emptySet(), "account_merging")

  private val userInfoResponseAPIModelAdapter:
      JsonAdapter<UserInfoResponseAPIModel> = moshi.adapter(UserInfoResponseAPIModel::class.java,
      emptySet(), "user_info")

  /**
   * Capacity 43 matches the text: 21 for the prefix, 21 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SelectAccountResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SelectAccountResponse {
    var next_action: AuthorizationActionEnumAPIModel? = null
    var session: SessionAPIModel? = null
    var account_merging: AccountMergingAPIModel? = null
    var user_info: UserInfoResponseAPIModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for next_action fails at once, unlike session and account_merging, which
        // accept null.
        0 -> next_action = authorizationActionEnumAPIModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("next_action", "next_action", reader)
        1 -> session = nullableSessionAPIModelAdapter.fromJson(reader)
        2 -> account_merging = nullableAccountMergingAPIModelAdapter.fromJson(reader)
        3 -> user_info = userInfoResponseAPIModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_info", "user_info", reader)
        else -> continue
      }
    }
    reader.endObject()
    // Only the two non-null properties are checked here, so a response lacking session or
    // account_merging still builds, with those left null.
    if (next_action == null) throw Util.missingProperty("next_action", "next_action", reader)
    if (user_info == null) throw Util.missingProperty("user_info", "user_info", reader)
    return SelectAccountResponse(
      next_action = next_action,
      session = session,
      account_merging = account_merging,
      user_info = user_info,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_action")
    authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)
    writer.name("session")
    // The session name is written even when its value is null, and what follows is left to the
    // nullable adapter and to the writer's handling of nulls.
    nullableSessionAPIModelAdapter.toJson(writer, value_.session)
    writer.name("account_merging")
    nullableAccountMergingAPIModelAdapter.toJson(writer, value_.account_merging)
    writer.name("user_info")
    userInfoResponseAPIModelAdapter.toJson(writer, value_.user_info)
    writer.endObject()
  }
}
