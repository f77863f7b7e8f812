/*
 * Moshi adapter that converts CheckPhoneResponse to and from JSON. It delegates the item list to a
 * list adapter built from a parameterized type, and full_amount to a nullable string adapter. When
 * reading, items must be present and non-null. full_amount may be null or absent, and either way
 * it becomes null.
 */
package ge.tnet.superapp.features.payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class CheckPhoneResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckPhoneResponse>() {
  /**
   * The index order matters: 0 maps to items and 1 maps to full_amount in the when block below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "full_amount")

  /**
   * List<CheckPhoneResponseItem> has to be described through Types.newParameterizedType because of
   * type erasure; Moshi then supplies the element adapter.
   */
  private val listOfCheckPhoneResponseItemAdapter:
      JsonAdapter<List<CheckPhoneResponseItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckPhoneResponseItem::class.java),
      emptySet(), "items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullAmount")

  /**
   * Capacity 40 is 21 for the prefix, 18 for the name, and 1 for the bracket.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckPhoneResponse").append(')')
   }

  public override fun fromJson(reader: JsonReader): CheckPhoneResponse {
    var items: List<CheckPhoneResponseItem>? = null
    var fullAmount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfCheckPhoneResponseItemAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        // No null check on this field, because both an explicit null and an absent key leave
        // fullAmount as null.
        1 -> fullAmount = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckPhoneResponse(
        items = items ?: throw missingProperty("items", "items", reader),
        fullAmount = fullAmount
    )
  }

  public override fun toJson(writer: JsonWriter, value: CheckPhoneResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfCheckPhoneResponseItemAdapter.toJson(writer, value.items)
    writer.name("full_amount")
    // When fullAmount is null, the writer's serializeNulls setting decides whether the full_amount
    // key is emitted at all.
    nullableStringAdapter.toJson(writer, value.fullAmount)
    writer.endObject()
  }
}
