/*
 * Converts CinemaSectionItemSummaryAPIModel to and from JSON, using one string adapter for all
 * three fields. fromJson collects the fields into nullable locals and then builds the model,
 * failing if any field is null or absent. toJson writes the three fields back under the same
 * names.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CinemaSectionItemSummaryAPIModelJsonAdapter(moshi: Moshi) :
	JsonAdapter<CinemaSectionItemSummaryAPIModel>() {
	/**
	 * The when branches in fromJson match this order: 0 is id, 1 is title and 2 is description.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")

	override fun toString(): String = "GeneratedJsonAdapter(${"CinemaSectionItemSummaryAPIModel"})"

	override fun fromJson(reader: JsonReader): CinemaSectionItemSummaryAPIModel {
		var id: String? = null
		var title: String? = null
		var description: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Keys other than the three known ones are skipped with their values, so extra
					// fields are ignored.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A key present with a JSON null value throws at once. An absent key is caught
					// only after the object is closed.
					id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
							reader)
				}
				1 -> {
					title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
							"title", reader)
				}
				2 -> {
					description = stringAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("description", "description", reader)
				}
			}
		}
		reader.endObject()
		// With no defaults, the primary constructor is always used. Example: an object with only
		// id and title throws missingProperty for description.
		return CinemaSectionItemSummaryAPIModel(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			title = title ?: throw Util.missingProperty("title", "title", reader),
			description = description ?: throw Util.missingProperty("description",
					"description", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: CinemaSectionItemSummaryAPIModel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}

		// Every field is written in declaration order.
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)

		writer.name("title")
		stringAdapter.toJson(writer, value_.title)

		writer.name("description")
		stringAdapter.toJson(writer, value_.description)

		writer.endObject()
	}
}
