package ge.tnet.superapp.features.auth.api.models.auth.selectaccount.response

import ge.tnet.superapp.features.auth.api.models.common.AccountMergingAPIModel
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import ge.tnet.superapp.features.auth.api.models.common.SessionAPIModel
import ge.tnet.superapp.features.auth.api.models.common.UserInfoResponseAPIModel

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi

import qj.Util

/**
 * ```kotlin
 * SelectAccountResponseJsonAdapter(moshi)
 * ```
 */
public class SelectAccountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectAccountResponse>() {
  /**
   * Key order sets the branch numbers 0 to 3 in fromJson, so keep the two in step.
   */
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
   * The type is nullable, so a null read for session is kept rather than rejected, and the same
   * holds for account_merging.
   */
  private val nullableSessionAPIModelAdapter: JsonAdapter<SessionAPIModel?> =
      moshi.adapter(SessionAPIModel::class.java, emptySet(), "session")

  private val nullableAccountMergingAPIModelAdapter: JsonAdapter<AccountMergingAPIModel?> =
      moshi.adapter(AccountMergingAPIModel::class.java, emptySet(), "account_merging")

  private val userInfoResponseAPIModelAdapter:
      JsonAdapter<UserInfoResponseAPIModel> = moshi.adapter(UserInfoResponseAPIModel::class.java,
      emptySet(), "user_info")

  /**
   * Capacity 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SelectAccountResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): SelectAccountResponse {
    var next_action: AuthorizationActionEnumAPIModel? = null
    var session: SessionAPIModel? = null
    var account_merging: AccountMergingAPIModel? = null
    // Optional fields stay null when their keys never appear.
    var user_info: UserInfoResponseAPIModel? = null
    reader.b()
    while (reader.f()) {
      when (reader.t(options)) {
        -1 -> {
          reader.v()
          reader.x()
        }
        // A null read for a required key throws here, before the final checks.
        0 -> next_action = authorizationActionEnumAPIModelAdapter.fromJson(reader)
            ?: throw Util.l("next_action", "next_action", reader)
        1 -> session = nullableSessionAPIModelAdapter.fromJson(reader)
        2 -> account_merging = nullableAccountMergingAPIModelAdapter.fromJson(reader)
        3 -> user_info = userInfoResponseAPIModelAdapter.fromJson(reader)
            ?: throw Util.l("user_info", "user_info", reader)
        else -> continue
      }
    }
    reader.d()
    // Only the two required fields are checked, so a missing session or account_merging is
    // allowed.
    if (next_action == null) throw Util.g("next_action", "next_action", reader)
    if (user_info == null) throw Util.g("user_info", "user_info", reader)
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
    writer.b()
    // Keys are written in the same order as in options.
    writer.g("next_action")
    authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)
    writer.g("session")
    nullableSessionAPIModelAdapter.toJson(writer, value_.session)
    writer.g("account_merging")
    nullableAccountMergingAPIModelAdapter.toJson(writer, value_.account_merging)
    writer.g("user_info")
    userInfoResponseAPIModelAdapter.toJson(writer, value_.user_info)
    writer.e()
  }
}
