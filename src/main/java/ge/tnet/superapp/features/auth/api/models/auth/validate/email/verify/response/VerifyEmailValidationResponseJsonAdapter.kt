/*
 * Converts VerifyEmailValidationResponse to and from JSON with Moshi, keyed by the snake_case
 * property names. The constructor gets one delegate adapter per property from the shared Moshi
 * instance. fromJson streams the object once, matches keys against options and collects values
 * into nullable locals before building the data class. toJson writes the four keys in a fixed
 * order. The required next_action and user_info are checked at two points: an explicit JSON null
 * fails while reading, and an absent key fails after the object ends.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.response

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

class VerifyEmailValidationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyEmailValidationResponse>() {
  /**
   * Each key's position here is the index selectName returns, so this order must stay in step with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("next_action", "session",
      "account_merging", "user_info")

  private val authorizationActionEnumAPIModelAdapter: JsonAdapter<AuthorizationActionEnumAPIModel>

  private val nullableSessionAPIModelAdapter: JsonAdapter<SessionAPIModel?>

  private val nullableAccountMergingAPIModelAdapter: JsonAdapter<AccountMergingAPIModel?>

  private val userInfoResponseAPIModelAdapter: JsonAdapter<UserInfoResponseAPIModel>

  override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailValidationResponse)"

  init {
    this.authorizationActionEnumAPIModelAdapter =
        moshi.adapter(AuthorizationActionEnumAPIModel::class.java, emptySet(), "next_action")
    // The same non-null class is requested for the nullable properties; what makes them nullable
    // is that fromJson lets a null result through instead of throwing.
    this.nullableSessionAPIModelAdapter = moshi.adapter(SessionAPIModel::class.java, emptySet(),
        "session")
    this.nullableAccountMergingAPIModelAdapter =
        moshi.adapter(AccountMergingAPIModel::class.java, emptySet(), "account_merging")
    this.userInfoResponseAPIModelAdapter =
        moshi.adapter(UserInfoResponseAPIModel::class.java, emptySet(), "user_info")
  }

  override fun fromJson(reader: JsonReader): VerifyEmailValidationResponse {
    var next_action: AuthorizationActionEnumAPIModel? = null
    var session: SessionAPIModel? = null
    var account_merging: AccountMergingAPIModel? = null
    var user_info: UserInfoResponseAPIModel? = null
    reader.beginObject()
    // A key that appears twice keeps its last value, since each branch simply overwrites its
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          next_action = authorizationActionEnumAPIModelAdapter.fromJson(reader)
              ?: throw unexpectedNull("next_action", "next_action", reader)
        }
        1 -> {
          // A JSON null and an absent key both leave session null, and the two cases cannot be
          // told apart afterwards.
          session = nullableSessionAPIModelAdapter.fromJson(reader)
        }
        2 -> {
          account_merging = nullableAccountMergingAPIModelAdapter.fromJson(reader)
        }
        3 -> {
          user_info = userInfoResponseAPIModelAdapter.fromJson(reader)
              ?: throw unexpectedNull("user_info", "user_info", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"next_action":…, "user_info":{…}, "extra":1} builds a response with session and
    // account_merging null, because the extra key was skipped; without user_info, missingProperty
    // throws here instead.
    return VerifyEmailValidationResponse(
        next_action = next_action ?: throw missingProperty("next_action", "next_action", reader),
        session = session,
        account_merging = account_merging,
        user_info = user_info ?: throw missingProperty("user_info", "user_info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyEmailValidationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_action")
    authorizationActionEnumAPIModelAdapter.toJson(writer, value_.next_action)
    writer.name("session")
    // A null session is still handed to the delegate; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableSessionAPIModelAdapter.toJson(writer, value_.session)
    writer.name("account_merging")
    nullableAccountMergingAPIModelAdapter.toJson(writer, value_.account_merging)
    writer.name("user_info")
    userInfoResponseAPIModelAdapter.toJson(writer, value_.user_info)
    writer.endObject()
  }
}
