/*
 * Converts AffectField to and from a JSON object with the keys field and value. Each value is
 * handed to an adapter that the Moshi instance supplies once, at construction. Reading gathers
 * both keys, in any order, into nullable locals and builds the object only after the closing
 * brace. An explicit JSON null fails at once, and a key that never appears fails at the end.
 */
package ge.tnet.superapp.features.filter.api.models.filters.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AffectFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AffectField>() {
  /**
   * selectName returns 0 for field and 1 for value, which match the when branches below; any other
   * key gives -1.
   */
  private val options: Options = Options.of("field", "value")

  private val fieldAdapter: JsonAdapter<Field> = moshi.adapter<Field>(Field::class.java, emptySet(), "field")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "value")

  public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AffectField)") }

  public override fun fromJson(reader: JsonReader): AffectField {
    var field_: Field? = null
    var value__: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        0 -> field_ = fieldAdapter.fromJson(reader) ?: throw unexpectedNull("field_", "field", reader)
        1 -> value__ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"field":"price_to"} reaches this point with value__ still null, so
    // missingProperty throws here.
    return AffectField(
      field = field_ ?: throw missingProperty("field_", "field", reader),
      value = value__ ?: throw missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writes field before value; a null AffectField is rejected rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: AffectField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field")
    fieldAdapter.toJson(writer, value_.field)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
