/*
 * Reads and writes CustomerDetailsItemAPIModel as a JSON object with six keys. fromJson collects
 * each recognised key into a local nullable variable and rejects explicit nulls for every key
 * except value. After endObject it checks that the five required keys all appeared, then builds
 * the model. Unknown keys are skipped, and a repeated key overwrites the earlier value. toJson
 * writes all six keys in a fixed order using the same three adapters.
 */
package ge.tnet.superapp.features.checkout.api.models.response.customerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CustomerDetailsItemAPIModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomerDetailsItemAPIModel>() {
  /**
   * Order matters: selectName returns the position in this list, so payload_key is 0 and
   * field_validations is 5, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload_key", "value",
      "placeholder", "field_type", "data_type", "field_validations")

  /**
   * Reused for payloadKey, placeholder, fieldType and dataType, since none of them carries a
   * qualifier annotation.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "payloadKey")

  /**
   * A separate nullable adapter, so a JSON null for value is accepted and stored instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "value")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "fieldValidations")

  /**
   * Capacity 49 is the 21-character prefix, the 27-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CustomerDetailsItemAPIModel").append(')') }

  public override fun fromJson(reader: JsonReader): CustomerDetailsItemAPIModel {
    // The locals start as null so the checks after the loop can tell which required keys never
    // appeared.
    var payloadKey: String? = null
    var value: String? = null
    var placeholder: String? = null
    var fieldType: String? = null
    var dataType: String? = null
    var fieldValidations: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
      -1 -> {
        // A key not in options, such as "extra": {...}, is skipped together with its whole value.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        payloadKey = this.stringAdapter.fromJson(reader)
        if (payloadKey == null) {
          throw Util.unexpectedNull("payloadKey", "payload_key", reader)
        }
      }
      // value has neither a null check nor a missing check, so an absent key and an explicit null
      // both leave it null.
      1 -> value = this.nullableStringAdapter.fromJson(reader)
      2 -> {
        placeholder = this.stringAdapter.fromJson(reader)
        if (placeholder == null) {
          throw Util.unexpectedNull("placeholder", "placeholder", reader)
        }
      }
      3 -> {
        fieldType = this.stringAdapter.fromJson(reader)
        if (fieldType == null) {
          throw Util.unexpectedNull("fieldType", "field_type", reader)
        }
      }
      4 -> {
        dataType = this.stringAdapter.fromJson(reader)
        if (dataType == null) {
          throw Util.unexpectedNull("dataType", "data_type", reader)
        }
      }
      5 -> {
        fieldValidations = this.listOfStringAdapter.fromJson(reader)
        if (fieldValidations == null) {
          throw Util.unexpectedNull("fieldValidations", "field_validations", reader)
        }
      }
      }
    }
    reader.endObject()
    // Only the first missing key in this order is reported; for example, an object lacking both
    // placeholder and data_type fails on placeholder.
    if (payloadKey == null) {
      throw Util.missingProperty("payloadKey", "payload_key", reader)
    } else if (placeholder == null) {
      throw Util.missingProperty("placeholder", "placeholder", reader)
    } else if (fieldType == null) {
      throw Util.missingProperty("fieldType", "field_type", reader)
    } else if (dataType == null) {
      throw Util.missingProperty("dataType", "data_type", reader)
    } else if (fieldValidations == null) {
      throw Util.missingProperty("fieldValidations", "field_validations", reader)
    } else {
      return CustomerDetailsItemAPIModel(payloadKey, value, placeholder, fieldType, dataType,
          fieldValidations)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerDetailsItemAPIModel?) {
    // Null models are refused; callers writing nullable values must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload_key")
    this.stringAdapter.toJson(writer, value_.payloadKey)
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value_.value)
    writer.name("placeholder")
    this.stringAdapter.toJson(writer, value_.placeholder)
    writer.name("field_type")
    this.stringAdapter.toJson(writer, value_.fieldType)
    writer.name("data_type")
    this.stringAdapter.toJson(writer, value_.dataType)
    writer.name("field_validations")
    this.listOfStringAdapter.toJson(writer, value_.fieldValidations)
    writer.endObject()
  }
}
