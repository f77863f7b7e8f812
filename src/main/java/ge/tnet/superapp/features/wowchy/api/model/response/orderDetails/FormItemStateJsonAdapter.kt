/*
 * Converts FormItemState to and from a JSON object whose enabled and disabled keys each hold a
 * nested Change object. Both values go through one Change adapter from Moshi, so their inner
 * enables and disables lists follow that adapter's rules. Keys may arrive in any order and unknown
 * keys are skipped. If either field is null or missing, the read fails.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
public class FormItemStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormItemState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "disabled")

  /**
   * Both fields share this adapter because they have the same type; the "enabled" label only
   * appears in error messages.
   */
  private val changeAdapter: JsonAdapter<Change> = moshi.adapter(Change::class.java, emptySet(),
      "enabled")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FormItemState").append(')') }

  public override fun fromJson(reader: JsonReader): FormItemState {
    reader.beginObject()
    var enabled: Change? = null
    var disabled: Change? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = changeAdapter.fromJson(reader) ?: throw unexpectedNull("enabled", "enabled",
            reader)
        1 -> disabled = changeAdapter.fromJson(reader) ?: throw unexpectedNull("disabled",
            "disabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When a key repeats in the input, its last occurrence wins, because each branch overwrites
    // its local variable.
    return FormItemState(
        enabled = enabled ?: throw missingProperty("enabled", "enabled", reader),
        disabled = disabled ?: throw missingProperty("disabled", "disabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: FormItemState?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    changeAdapter.toJson(writer, value.enabled)
    writer.name("disabled")
    changeAdapter.toJson(writer, value.disabled)
    writer.endObject()
  }
}
