/*
 * Reads and writes the destination-picker section object field by field, requiring id,
 * display_name, destinations and options to be present and non-null. Parsing collects each matched
 * key into a local and checks all four only after the object closes, so key order does not matter
 * and a repeated key keeps its last value. Writing emits the four keys in a fixed order and leaves
 * out "section_type", which SectionAPIModelJsonAdapter adds around it.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionAPIModel_DestinationSectionAPIModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SectionAPIModel.DestinationSectionAPIModel>() {
  /**
   * The indices here are what selectName returns, so the branches in fromJson must follow this key
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "display_name", "destinations", "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfSectionDestinationAPIModelAdapter: JsonAdapter<List<SectionDestinationAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, SectionDestinationAPIModel::class.java), emptySet(), "destinations")

  private val sectionOptionsAPIModelAdapter: JsonAdapter<SectionOptionsAPIModel> = moshi.adapter(SectionOptionsAPIModel::class.java, emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(${"SectionAPIModel.DestinationSectionAPIModel"})"

  override fun fromJson(reader: JsonReader): SectionAPIModel.DestinationSectionAPIModel {
    var lid_: String? = null
    var ldisplayName: String? = null
    var ldestinations: List<SectionDestinationAPIModel>? = null
    var loptions: SectionOptionsAPIModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When decoding comes through SectionAPIModelJsonAdapter, the "section_type" key is still in
      // the object and lands in the -1 branch.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a missing key is caught only after
        // endObject.
        0 -> lid_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> ldisplayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        2 -> ldestinations = listOfSectionDestinationAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "destinations", "destinations", reader)
        3 -> loptions = sectionOptionsAPIModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "options_", "options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each failure names both the Kotlin property and the JSON key; for example, an object without
    // "options" reports options_ and options.
    return SectionAPIModel.DestinationSectionAPIModel(
        id = lid_ ?: throw Util.missingProperty("id", "id", reader),
        displayName = ldisplayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        destinations = ldestinations ?: throw Util.missingProperty("destinations", "destinations", reader),
        options = loptions ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionAPIModel.DestinationSectionAPIModel?) {
    // Null input is refused rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("destinations")
    listOfSectionDestinationAPIModelAdapter.toJson(writer, value.destinations)
    writer.name("options")
    sectionOptionsAPIModelAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
