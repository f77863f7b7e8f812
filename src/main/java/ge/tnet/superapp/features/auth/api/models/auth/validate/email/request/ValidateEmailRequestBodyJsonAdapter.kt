/*
 * Converts ValidateEmailRequestBody to and from a JSON object keyed email and merge_token, with
 * one String adapter serving both fields. fromJson gathers values into nullable locals as keys
 * arrive in any order, then builds the object after endObject, so absence is checked only once the
 * whole object is read.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateEmailRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ValidateEmailRequestBody>() {
	/**
	 * Key order sets selectName's indices: email is 0 and merge_token is 1, matching the when
	 * branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("email", "merge_token")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"email")

	override fun toString(): String = "GeneratedJsonAdapter(ValidateEmailRequestBody)"

	override fun fromJson(reader: JsonReader): ValidateEmailRequestBody {
		var email: String? = null
		var merge_token: String? = null
		reader.beginObject()
		// A repeated key overwrites the earlier value, so for two email entries the last one wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Unknown name: skip it and its value
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
							"email", reader)
				}
				1 -> {
					merge_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"merge_token", "merge_token", reader)
				}
			}
		}
		reader.endObject()
		// A key never seen fails here, while an explicit JSON null already failed inside the loop.
		return ValidateEmailRequestBody(
				email = email ?: throw Util.missingProperty("email", "email", reader),
				merge_token = merge_token ?: throw Util.missingProperty("merge_token",
						"merge_token", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ValidateEmailRequestBody?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("email")
		stringAdapter.toJson(writer, value_.email)
		writer.name("merge_token")
		stringAdapter.toJson(writer, value_.merge_token)
		writer.endObject()
	}
}
