/*
 * Moshi adapter that reads and writes ChangePasswordRequestBody as a JSON object. fromJson matches
 * each key against a fixed options table, fills nullable locals and skips unknown keys. Only after
 * endObject does it build the body, throwing when any field is absent. toJson writes the three
 * keys in a fixed order through one shared String adapter.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChangePasswordRequestBodyJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequestBody>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches 0, 1 and
     * 2 map those positions to fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_password", "password",
        "password_confirmation")

    /**
     * One String adapter serves all three fields; the last argument only names the property in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "currentPassword")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ChangePasswordRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ChangePasswordRequestBody {
      var currentPassword: String? = null
      var password: String? = null
      var passwordConfirmation: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // An unlisted key gives -1, and a repeated key overwrites the earlier value. An explicit
        // JSON null throws at once instead of counting as missing.
        when (reader.selectName(options)) {
          0 -> currentPassword = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currentPassword", "current_password", reader)
          1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)
          2 -> passwordConfirmation = stringAdapter.fromJson(reader) ?: throw unexpectedNull("passwordConfirmation", "password_confirmation", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For example, {"password":"a","password_confirmation":"a"} passes the loop but throws here
      // for the missing current_password.
      return ChangePasswordRequestBody(
        currentPassword = currentPassword ?: throw missingProperty("currentPassword", "current_password", reader),
        password = password ?: throw missingProperty("password", "password", reader),
        passwordConfirmation = passwordConfirmation ?: throw missingProperty("passwordConfirmation", "password_confirmation", reader),
      )
    }

    override fun toJson(writer: JsonWriter, value_: ChangePasswordRequestBody?): Unit = writer.run {
        // Null input throws rather than writing JSON null; wrapping the adapter with nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("current_password")
        stringAdapter.toJson(this, value_.currentPassword)
        name("password")
        stringAdapter.toJson(this, value_.password)
        name("password_confirmation")
        stringAdapter.toJson(this, value_.passwordConfirmation)
        endObject()
    }
}
