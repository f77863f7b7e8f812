/*
 * Converts EmptyStateItemAPIModel to and from JSON as an object holding only a message string.
 * fromJson ignores other keys and requires message to be present and non-null. toJson writes just
 * that one key.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmptyStateItemAPIModelJsonAdapter(moshi: Moshi) :
	JsonAdapter<EmptyStateItemAPIModel>() {
	private val options: JsonReader.Options = JsonReader.Options.of("message")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "message")

	override fun toString(): String = "GeneratedJsonAdapter(${"EmptyStateItemAPIModel"})"

	override fun fromJson(reader: JsonReader): EmptyStateItemAPIModel {
		var message: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A null message fails here. Without a message key, missingProperty is thrown
					// after endObject.
					message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"message", "message", reader)
				}
			}
		}
		reader.endObject()
		return EmptyStateItemAPIModel(
			message = message ?: throw Util.missingProperty("message", "message", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: EmptyStateItemAPIModel?) {
		// A null model is rejected; callers need nullSafe for nullable values.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}

		writer.beginObject()
		writer.name("message")
		stringAdapter.toJson(writer, value_.message)

		writer.endObject()
	}
}
