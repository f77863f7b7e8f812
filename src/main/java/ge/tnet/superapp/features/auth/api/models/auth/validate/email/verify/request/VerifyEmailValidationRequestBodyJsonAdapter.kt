/*
 * Maps VerifyEmailValidationRequestBody to and from a two-key JSON object, email_code and
 * merge_token, using one String adapter for both. Reading tolerates any key order and extra keys,
 * and the object is built only after the closing brace so missing keys are caught; writing emits
 * both keys in declaration order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyEmailValidationRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<VerifyEmailValidationRequestBody>() {
	private val options: JsonReader.Options = JsonReader.Options.of("email_code", "merge_token")
	/**
	 * The "email_code" argument only labels this adapter in Moshi's error messages; the same
	 * instance decodes merge_token too.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"email_code")

	override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailValidationRequestBody)"

	override fun fromJson(reader: JsonReader): VerifyEmailValidationRequestBody {
		var email_code: String? = null
		var merge_token: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Unknown name: skip it and its value
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					email_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"email_code", "email_code", reader)
				}
				1 -> {
					merge_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"merge_token", "merge_token", reader)
				}
			}
		}
		reader.endObject()
		return VerifyEmailValidationRequestBody(
				email_code = email_code ?: throw Util.missingProperty("email_code", "email_code",
						reader),
				merge_token = merge_token ?: throw Util.missingProperty("merge_token",
						"merge_token", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: VerifyEmailValidationRequestBody?) {
		// Null is refused outright; callers that need to write null must use nullSafe(), which
		// handles null before reaching this method.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("email_code")
		stringAdapter.toJson(writer, value_.email_code)
		writer.name("merge_token")
		stringAdapter.toJson(writer, value_.merge_token)
		writer.endObject()
	}
}
