/*
 * Reads and writes the direct-link section object, requiring id, display_name and destination
 * while letting icon be absent or null. Keys are matched through selectName into locals and
 * checked after the object ends, so their order is free and a repeated key keeps its last value.
 * Writing emits the keys in a fixed order and relies on SectionAPIModelJsonAdapter to add
 * "section_type".
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SectionAPIModel_DirectLinkSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionAPIModel.DirectLinkSectionAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "icon", "destination")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is declared nullable so that a JSON null for icon decodes to null instead of
   * throwing.
   */
  private val nullableDirectLinkIconAPIModelAdapter: JsonAdapter<DirectLinkIconAPIModel?> = moshi.adapter(DirectLinkIconAPIModel::class.java, emptySet(), "icon")

  private val destinationAPITypeAdapter: JsonAdapter<DestinationAPIType> = moshi.adapter(DestinationAPIType::class.java, emptySet(), "destination")

  override fun toString(): String = "GeneratedJsonAdapter(${"SectionAPIModel.DirectLinkSectionAPIModel"})"

  override fun fromJson(reader: JsonReader): SectionAPIModel.DirectLinkSectionAPIModel {
    var lid_: String? = null
    var ldisplayName: String? = null
    var licon: DirectLinkIconAPIModel? = null
    var ldestination: DestinationAPIType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lid_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> ldisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        // Unlike the other keys, icon has no null check here, so {"icon": null} and an omitted
        // icon both end up as null.
        2 -> licon = nullableDirectLinkIconAPIModelAdapter.fromJson(reader)
        3 -> ldestination = destinationAPITypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
            "destination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including the "section_type" string that the
          // polymorphic adapter leaves in the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three required fields are checked for absence; icon passes through as it was read.
    return SectionAPIModel.DirectLinkSectionAPIModel(
        id = lid_ ?: throw Util.missingProperty("id", "id", reader),
        displayName = ldisplayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        icon = licon,
        destination = ldestination ?: throw Util.missingProperty("destination", "destination", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionAPIModel.DirectLinkSectionAPIModel?) {
    // Null input is refused; wrapping this adapter with nullSafe() makes it write JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("icon")
    nullableDirectLinkIconAPIModelAdapter.toJson(writer, value.icon)
    writer.name("destination")
    destinationAPITypeAdapter.toJson(writer, value.destination)
    writer.endObject()
  }
}
