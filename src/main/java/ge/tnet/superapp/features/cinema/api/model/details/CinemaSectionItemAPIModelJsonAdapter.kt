/*
 * Reads and writes CinemaSectionItemAPIModel as a JSON object with the keys id, summary and
 * poster. Each value goes to an adapter taken from the Moshi instance once, at construction.
 */
package ge.tnet.superapp.features.cinema.api.model.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CinemaSectionItemAPIModelJsonAdapter(moshi: Moshi) :
	JsonAdapter<CinemaSectionItemAPIModel>() {
	/**
	 * The index order here must match the branches in fromJson: 0 is id, 1 is summary, 2 is
	 * poster.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "summary", "poster")

	private val stringAdapter: JsonAdapter<String> =
		moshi.adapter(String::class.java, emptySet(), "id")

	private val summaryAdapter: JsonAdapter<CinemaSectionItemSummaryAPIModel> =
		moshi.adapter(CinemaSectionItemSummaryAPIModel::class.java, emptySet(), "summary")

	private val posterAdapter: JsonAdapter<CinemaSectionItemPosterAPIModel> =
		moshi.adapter(CinemaSectionItemPosterAPIModel::class.java, emptySet(), "poster")

	override fun toString(): String = "GeneratedJsonAdapter(${"CinemaSectionItemAPIModel"})"

	override fun fromJson(reader: JsonReader): CinemaSectionItemAPIModel {
		var id: String? = null
		var summary: CinemaSectionItemSummaryAPIModel? = null
		var poster: CinemaSectionItemPosterAPIModel? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys are skipped, and a repeated key overwrites the earlier value.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// An explicit null throws at once, while an absent key throws only after the
				// object has been closed.
				0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> summary = summaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
				2 -> poster = posterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poster", "poster", reader)
			}
		}
		reader.endObject()
		// Absent keys are checked in the order id, summary, poster, so the error names the first
		// one missing.
		return CinemaSectionItemAPIModel(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
			poster = poster ?: throw Util.missingProperty("poster", "poster", reader),
		)
	}

	/**
	 * Always writes all three keys in a fixed order. A null model throws instead of writing null.
	 */
	override fun toJson(writer: JsonWriter, value_: CinemaSectionItemAPIModel?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
					"values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("summary")
		summaryAdapter.toJson(writer, value_.summary)
		writer.name("poster")
		posterAdapter.toJson(writer, value_.poster)
		writer.endObject()
	}
}
