/*
 * Converts FilterItemAPIModel to and from JSON through adapters obtained once from the given
 * Moshi. fromJson reads keys by index and records in a bit mask which of the defaulted parameters
 * were present. It then picks either the plain constructor or the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson writes all seven names in a
 * fixed order.
 */
package ge.tnet.superapp.features.cinema.api.model.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterItemAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<FilterItemAPIModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "field", "validation",
      "value", "formatting", "is_selected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val cinemaFiltersItemFieldAPITypeAdapter:
      JsonAdapter<CinemaFiltersItemFieldAPIType> = moshi.adapter(CinemaFiltersItemFieldAPIType::class.java,
      emptySet(), "field")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "validation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Boolean::class.javaObjectType asks for the boxed Boolean type, so a JSON null can be read as
   * null for isSelected.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<FilterItemAPIModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FilterItemAPIModel)"

  override fun fromJson(reader: JsonReader): FilterItemAPIModel {
    reader.beginObject()
    // Starts with every bit set; bits 0x10, 0x20 and 0x40 stand for value, formatting and
    // isSelected, the parameters at positions 4 to 6. Each bit is cleared when its key is read,
    // even if the value read is null.
    var mask = -1
    var id: String? = null
    var title: String? = null
    var field: CinemaFiltersItemFieldAPIType? = null
    var validation: List<String>? = null
    var value: String? = null
    var formatting: String? = null
    var isSelected: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> field = cinemaFiltersItemFieldAPITypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("field_", "field", reader)
        3 -> validation = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validation",
            "validation", reader)
        4 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          formatting = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF8F is -1 with exactly those three bits cleared, so this branch runs only when all
    // three keys were present; for example, JSON without formatting leaves the mask at 0xFFFFFFAF
    // and takes the reflective path.
    return if (mask == 0xFFFFFF8F.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      FilterItemAPIModel(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          field = field ?: throw Util.missingProperty("field_", "field", reader),
          validation = validation ?: throw Util.missingProperty("validation", "validation", reader),
          value = value,
          formatting = formatting,
          isSelected = isSelected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<FilterItemAPIModel> = this.constructorRef ?:
          FilterItemAPIModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          CinemaFiltersItemFieldAPIType::class.java, List::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup asks for the declared parameter types followed by an Int mask and the marker
        // type, which is the shape of Kotlin's synthetic defaults constructor; once it is stored
        // here, later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // Set bits in mask tell the constructor which parameters to replace with their declared
      // defaults, so the null passed for a missing key gives way to the default; the final null
      // fills the marker slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          field ?: throw Util.missingProperty("field_", "field", reader),
          validation ?: throw Util.missingProperty("validation", "validation", reader),
          value,
          formatting,
          isSelected,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterItemAPIModel?) {
    if (value_ == null) {
      // Only non-null input is accepted; a null model fails here rather than being written as JSON
      // null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("field")
    cinemaFiltersItemFieldAPITypeAdapter.toJson(writer, value_.field)
    writer.name("validation")
    listOfStringAdapter.toJson(writer, value_.validation)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("formatting")
    nullableStringAdapter.toJson(writer, value_.formatting)
    writer.name("is_selected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
