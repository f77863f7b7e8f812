package ge.tnet.superapp.features.auth.api.models.auth.validate.email.verify.request

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import qj.Util

class VerifyEmailValidationRequestBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<VerifyEmailValidationRequestBody>() {
	/**
	 * Branch 0 reads email_code and branch 1 merge_token, matching this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("email_code", "merge_token")
	/**
	 * One String adapter serves both fields since neither has qualifier annotations.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"email_code")

	override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailValidationRequestBody)"

	override fun fromJson(reader: JsonReader): VerifyEmailValidationRequestBody {
		// Null means not read yet; if a key repeats, the last value wins.
		var email_code: String? = null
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
					email_code = stringAdapter.fromJson(reader) ?: throw Util.l(
							"email_code", "email_code", reader)
				}
				1 -> {
					merge_token = stringAdapter.fromJson(reader) ?: throw Util.l(
							"merge_token", "merge_token", reader)
				}
			}
		}
		reader.d()
		// A key missing from the object throws here; an explicit null already threw inside the
		// loop.
		return VerifyEmailValidationRequestBody(
				email_code = email_code ?: throw Util.g("email_code", "email_code",
						reader),
				merge_token = merge_token ?: throw Util.g("merge_token",
						"merge_token", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: VerifyEmailValidationRequestBody?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.b()
		writer.g("email_code")
		stringAdapter.toJson(writer, value_.email_code)
		writer.g("merge_token")
		stringAdapter.toJson(writer, value_.merge_token)
		writer.e()
	}
}
