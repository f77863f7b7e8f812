/*
 * Converts ManageNorreVioRequestBody to and from JSON with Moshi's streaming reader and writer,
 * sending all five fields through one shared String adapter. fromJson gathers each field into a
 * nullable local while it scans the object. It builds the body only after endObject, so a missing
 * key is detected only once the whole object has been read. toJson writes the five keys in a fixed
 * order.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ManageNorreVioRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ManageNorreVioRequestBody>() {
  /**
   * A name's position in this list is the index selectName returns, so the when branches in
   * fromJson must match it. Reordering the names without the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personal_number",
      "vehicle_number", "passport_number", "image_id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "personalNumber")

  override fun fromJson(reader: JsonReader): ManageNorreVioRequestBody {
    var personalNumber: String? = null
    var vehicleNumber: String? = null
    var passportNumber: String? = null
    var imageId: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws unexpectedNull at once. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 ->
            personalNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("personalNumber",
                "personal_number", reader)
        1 ->
            vehicleNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vehicleNumber",
                "vehicle_number", reader)
        2 ->
            passportNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("passportNumber",
                "passport_number", reader)
        3 ->
            imageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageId", "image_id",
                reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here. For
    // example, an object without image_id fails on imageId even when the other four keys are
    // present.
    return ManageNorreVioRequestBody(
        personalNumber = personalNumber ?: throw missingProperty("personalNumber", "personal_number",
            reader),
        vehicleNumber = vehicleNumber ?: throw missingProperty("vehicleNumber", "vehicle_number",
            reader),
        passportNumber = passportNumber ?: throw missingProperty("passportNumber", "passport_number",
            reader),
        imageId = imageId ?: throw missingProperty("imageId", "image_id", reader),
        title = title ?: throw missingProperty("title", "name", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ManageNorreVioRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personal_number")
    stringAdapter.toJson(writer, value_.personalNumber)
    writer.name("vehicle_number")
    stringAdapter.toJson(writer, value_.vehicleNumber)
    writer.name("passport_number")
    stringAdapter.toJson(writer, value_.passportNumber)
    writer.name("image_id")
    stringAdapter.toJson(writer, value_.imageId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 50 covers the 47 characters appended: 21 for the prefix, 25 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ManageNorreVioRequestBody").append(')') }
}
