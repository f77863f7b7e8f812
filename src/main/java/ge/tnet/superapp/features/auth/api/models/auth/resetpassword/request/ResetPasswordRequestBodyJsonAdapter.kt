/*
 * Converts a ResetPasswordRequestBody to and from a JSON object with Moshi, using one shared
 * String adapter for all four fields. Reading matches keys against a fixed option list, skips
 * unknown keys, and fails if any field is null or absent. Writing emits the four keys in
 * declaration order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.resetpassword.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordRequestBody>() {

    /**
     * Index order here must match the when branches in fromJson: 0 email, 1 email_code, 2
     * password, 3 password_confirmation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "email_code",
        "password",
        "password_confirmation"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequestBody)"

    /**
     * Locals start null so that keys never seen can be detected after the loop; a repeated key
     * simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ResetPasswordRequestBody? {
        var email: String? = null
        var emailCode: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a present key throws here at once via unexpectedNull, before the
                // missing-key check runs.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> emailCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email_code", "email_code", reader)
                2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                3 -> passwordConfirmation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password_confirmation", "password_confirmation", reader)
                -1 -> {
                    // selectName returns -1 for a key outside options; skipping both name and
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen leaves its local null, and missingProperty throws naming that key.
        return ResetPasswordRequestBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            email_code = emailCode ?: throw Util.missingProperty("email_code", "email_code", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            password_confirmation = passwordConfirmation ?: throw Util.missingProperty("password_confirmation", "password_confirmation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequestBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("email_code")
        stringAdapter.toJson(writer, value.email_code)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("password_confirmation")
        stringAdapter.toJson(writer, value.password_confirmation)
        writer.endObject()
    }
}
