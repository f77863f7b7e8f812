package ge.tnet.superapp.features.auth.api.models.auth.validate.email.request

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import qj.Util

class ValidateEmailRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ValidateEmailRequestBody>() {
	/**
	 * Branch numbers in fromJson follow this order: 0 is email, 1 is merge_token.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("email", "merge_token")
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"email")

	override fun toString(): String = "GeneratedJsonAdapter(ValidateEmailRequestBody)"

	override fun fromJson(reader: JsonReader): ValidateEmailRequestBody {
		// Nullable locals record "not seen yet"; a repeated key simply overwrites the earlier
		// value.
		var email: String? = null
		var merge_token: String? = null
		reader.b()
		while (reader.f()) {
			when (reader.t(options)) {
				// Unknown name: skip it and its value
				-1 -> {
					reader.v()
					reader.x()
				}
				0 -> {
					// An explicit JSON null throws here, without waiting for the missing-field
					// check.
					email = stringAdapter.fromJson(reader) ?: throw Util.l("email",
							"email", reader)
				}
				1 -> {
					merge_token = stringAdapter.fromJson(reader) ?: throw Util.l(
							"merge_token", "merge_token", reader)
				}
			}
		}
		reader.d()
		return ValidateEmailRequestBody(
				email = email ?: throw Util.g("email", "email", reader),
				merge_token = merge_token ?: throw Util.g("merge_token",
						"merge_token", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ValidateEmailRequestBody?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Output order is always email, then merge_token.
		writer.b()
		writer.g("email")
		stringAdapter.toJson(writer, value_.email)
		writer.g("merge_token")
		stringAdapter.toJson(writer, value_.merge_token)
		writer.e()
	}
}
