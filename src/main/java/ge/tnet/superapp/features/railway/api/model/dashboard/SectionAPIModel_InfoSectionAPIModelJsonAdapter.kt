/*
 * Converts an info section between JSON and SectionAPIModel.InfoSectionAPIModel with Moshi.
 * fromJson walks the object once, matching each key by its index in options and handing the value
 * to a nested adapter for String, the icon model or the item list. It builds the model only after
 * endObject, so any absent key surfaces then as a missing-property error. toJson writes the four
 * keys in a fixed order with the same nested adapters, which are looked up once from the Moshi
 * passed in and reused for every call.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SectionAPIModel_InfoSectionAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SectionAPIModel.InfoSectionAPIModel>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, so 0 is id and
   * 3 is items, and the when branches in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "display_name",
      "icon",
      "items")

  /**
   * One String adapter serves both id and display_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val infoSectionIconAPIModelAdapter: JsonAdapter<InfoSectionIconAPIModel> =
      moshi.adapter(InfoSectionIconAPIModel::class.java, emptySet(), "icon")

  private val listOfSectionInfoItemAPIModelAdapter:
      JsonAdapter<List<SectionInfoItemAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SectionInfoItemAPIModel::class.java), emptySet(), "items")

  /**
   * Capacity 57 is the exact length: 21 for the prefix, 35 for the model name and 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SectionAPIModel.InfoSectionAPIModel").append(')') }

  override fun fromJson(reader: JsonReader): SectionAPIModel.InfoSectionAPIModel {
    var id: String? = null
    var displayName: String? = null
    var icon: InfoSectionIconAPIModel? = null
    var items: List<SectionInfoItemAPIModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any known key throws at
      // once instead of leaving the variable null.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("displayName", "display_name", reader)
        }
        2 -> {
          icon = infoSectionIconAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull("icon",
              "icon", reader)
        }
        3 -> {
          items = listOfSectionInfoItemAPIModelAdapter.fromJson(reader) ?:
              throw unexpectedNull("items", "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required: a key never seen leaves its variable null, and the elvis throws
    // with both the Kotlin and JSON names.
    return SectionAPIModel.InfoSectionAPIModel(
        id = id ?: throw missingProperty("id", "id", reader),
        displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
        icon = icon ?: throw missingProperty("icon", "icon", reader),
        items = items ?: throw missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SectionAPIModel.InfoSectionAPIModel?):
      Unit {
    // Null can't be written here; nullSafe() wraps the adapter so that it emits JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("icon")
    infoSectionIconAPIModelAdapter.toJson(writer, value_.icon)
    writer.name("items")
    listOfSectionInfoItemAPIModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
