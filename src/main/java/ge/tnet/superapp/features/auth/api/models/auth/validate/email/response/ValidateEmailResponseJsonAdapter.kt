/*
 * Reads and writes ValidateEmailResponse as a JSON object with retry_in, expires_at and
 * merge_token, each through its own primitive or String adapter taken from the Moshi instance at
 * construction. fromJson collects values into nullable locals while keys arrive in any order, then
 * checks for absence after the object closes; toJson always writes all three keys in a fixed
 * order.
 */
package ge.tnet.superapp.features.auth.api.models.auth.validate.email.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateEmailResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ValidateEmailResponse>() {
	/**
	 * Indices follow this order: retry_in is 0, expires_at is 1 and merge_token is 2, and the when
	 * branches below depend on it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("retry_in", "expires_at",
			"merge_token")
	/**
	 * A number too large for Int, such as 3000000000, is rejected by this adapter rather than
	 * truncated.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
			emptySet(), "retry_in")
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
			emptySet(), "expires_at")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"merge_token")

	override fun toString(): String = "GeneratedJsonAdapter(ValidateEmailResponse)"

	override fun fromJson(reader: JsonReader): ValidateEmailResponse {
		var retry_in: Int? = null
		var expires_at: Long? = null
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
					retry_in = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retry_in",
							"retry_in", reader)
				}
				1 -> {
					expires_at = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"expires_at", "expires_at", reader)
				}
				2 -> {
					merge_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"merge_token", "merge_token", reader)
				}
			}
		}
		reader.endObject()
		// Every field is required: a response lacking expires_at, for example, throws here with
		// that name, after the reader has consumed the whole object.
		return ValidateEmailResponse(
				retry_in = retry_in ?: throw Util.missingProperty("retry_in", "retry_in", reader),
				expires_at = expires_at ?: throw Util.missingProperty("expires_at", "expires_at",
						reader),
				merge_token = merge_token ?: throw Util.missingProperty("merge_token",
						"merge_token", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ValidateEmailResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("retry_in")
		intAdapter.toJson(writer, value_.retry_in)
		writer.name("expires_at")
		longAdapter.toJson(writer, value_.expires_at)
		writer.name("merge_token")
		stringAdapter.toJson(writer, value_.merge_token)
		writer.endObject()
	}
}
