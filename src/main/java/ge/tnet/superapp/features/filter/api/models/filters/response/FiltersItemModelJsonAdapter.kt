/*
 * Reads and writes FiltersItemModel JSON with Moshi while keeping the Kotlin defaults of field,
 * type, validation, is_selected and affects. fromJson records in the bitmask mask0 which of those
 * five keys appeared. When all five are present it calls the primary constructor directly;
 * otherwise it calls Kotlin's defaults constructor by reflection, so the missing ones take their
 * declared defaults. That constructor is looked up once and cached in constructorRef. toJson
 * writes all nine keys in a fixed order.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersFieldType
import ge.tnet.superapp.features.filter.api.models.filters.type.FiltersItemType

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FiltersItemModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiltersItemModel>() {
  /**
   * Position here is the index selectName returns; the when branches and the mask bit numbers both
   * follow this order, which matches the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "field", "type", "title",
      "validation", "formatting", "value", "is_selected", "affects")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableFiltersFieldTypeAdapter: JsonAdapter<FiltersFieldType?> =
      moshi.adapter(FiltersFieldType::class.java, emptySet(), "field")

  private val nullableFiltersItemTypeAdapter: JsonAdapter<FiltersItemType?> =
      moshi.adapter(FiltersItemType::class.java, emptySet(), "type")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "validation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formatting")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_selected")

  private val nullableListOfAffectFieldAdapter: JsonAdapter<List<AffectField>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AffectField::class.java),
      emptySet(), "affects")

  @Volatile
  private var constructorRef: Constructor<FiltersItemModel>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FiltersItemModel").append(')')
  }

  override fun fromJson(reader: JsonReader): FiltersItemModel {
    var id: String? = null
    var field: FiltersFieldType? = null
    var type: FiltersItemType? = null
    var title: String? = null
    var validation: List<String>? = null
    var formatting: String? = null
    var value: String? = null
    var isSelected: Boolean? = null
    var affects: List<AffectField>? = null
    // A set bit i means constructor parameter i still needs its default; -1 starts with every bit
    // set, and each defaulted key clears its own bit when read, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> {
          field = nullableFiltersFieldTypeAdapter.fromJson(reader)
          // Clears bit 1, the field parameter, so a JSON null gives field == null rather than
          // PROPERTIES, while an absent key keeps the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableFiltersItemTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        4 -> {
          validation = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // formatting and value have no defaults and touch no mask bit, so an absent key and an
        // explicit null both give null.
        5 -> formatting = nullableStringAdapter.fromJson(reader)
        6 -> value = nullableStringAdapter.fromJson(reader)
        7 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          affects = nullableListOfAffectFieldAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe69 is -1 with bits 1, 2, 4, 7 and 8 cleared (0x2+0x4+0x10+0x80+0x100 = 0x196),
    // meaning every defaulted key was seen; the bits still set, 0, 3, 5 and 6, belong to
    // parameters without defaults.
    if (mask0 == 0xfffffe69.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FiltersItemModel(
          id = id ?: throw missingProperty("id", "id", reader),
          field = field,
          type = type,
          title = title ?: throw missingProperty("title", "title", reader),
          validation = validation,
          formatting = formatting,
          value = value,
          is_selected = isSelected,
          affects = affects
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FiltersItemModel> = this.constructorRef ?:
          FiltersItemModel::class.java.getDeclaredConstructor(String::class.java,
          FiltersFieldType::class.java, FiltersItemType::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType!!,
          DEFAULT_CONSTRUCTOR_MARKER).also {
          // Only a successful lookup is cached; if getDeclaredConstructor throws, nothing is
          // stored and the next call tries again.
          this.constructorRef = it
      }
      // The mask tells the defaults constructor which arguments to replace. For an object holding
      // only id, title and field, mask0 is 0xfffffffd, so type becomes null, validation and
      // affects become empty lists, and is_selected becomes false. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          field,
          type,
          title ?: throw missingProperty("title", "title", reader),
          validation,
          formatting,
          value,
          isSelected,
          affects,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, even those equal to their defaults; null values go through the nullable
   * adapters, so whether they appear as JSON null follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FiltersItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("field")
    nullableFiltersFieldTypeAdapter.toJson(writer, value_.field)
    writer.name("type")
    nullableFiltersItemTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("validation")
    nullableListOfStringAdapter.toJson(writer, value_.validation)
    writer.name("formatting")
    nullableStringAdapter.toJson(writer, value_.formatting)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("is_selected")
    nullableBooleanAdapter.toJson(writer, value_.is_selected)
    writer.name("affects")
    nullableListOfAffectFieldAdapter.toJson(writer, value_.affects)
    writer.endObject()
  }
}
