/*
 * Maps VehicleItemResponse to and from a JSON object using Moshi's streaming reader and writer.
 * The constructor takes three delegate adapters from Moshi: one for required strings, one for
 * nullable strings and one for the nested ImageModel. fromJson reads keys in any order into
 * locals, checks the required ones once the object ends, and builds the response. toJson emits all
 * six keys in a fixed order.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ge.tnet.superapp.core.api.model.image.ImageModel

class VehicleItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleItemResponse>() {

    /**
     * selectName returns indices 0 to 5 in this order, and they drive the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "vehicle_number",
        "passport_number",
        "personal_number",
        "image"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used for the three identity numbers, the only fields the model lets be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vehicleNumber")
    /**
     * Delegates the whole nested image object to whatever adapter Moshi supplies for ImageModel.
     */
    private val imageModelAdapter: JsonAdapter<ImageModel> =
        moshi.adapter(ImageModel::class.java, emptySet(), "image")

    /**
     * A JSON null in id, title or image fails at once, and any of them missing fails after the
     * loop. An unknown key is skipped together with its whole value, nested objects included.
     */
    override fun fromJson(reader: JsonReader): VehicleItemResponse {
        var id: String? = null
        var title: String? = null
        var vehicleNumber: String? = null
        var passportNumber: String? = null
        var personalNumber: String? = null
        var image: ImageModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                // Null and a missing key both leave these locals null, so each number is optional.
                2 -> vehicleNumber = nullableStringAdapter.fromJson(reader)
                3 -> passportNumber = nullableStringAdapter.fromJson(reader)
                4 -> personalNumber = nullableStringAdapter.fromJson(reader)
                5 -> image = imageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
            }
        }
        reader.endObject()

        // For example, an object holding only id, title and image builds an item with all three
        // numbers null. Dropping image instead throws missingProperty naming image.
        return VehicleItemResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            vehicleNumber = vehicleNumber,
            passportNumber = passportNumber,
            personalNumber = personalNumber,
            image = image ?: throw Util.missingProperty(
                "image",
                "image",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: VehicleItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("vehicle_number")
        nullableStringAdapter.toJson(writer, value.vehicleNumber)
        writer.name("passport_number")
        nullableStringAdapter.toJson(writer, value.passportNumber)
        writer.name("personal_number")
        nullableStringAdapter.toJson(writer, value.personalNumber)
        writer.name("image")
        // ImageModel's own adapter writes the nested object between this object's begin and end
        // calls.
        imageModelAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleItemResponse)"
}
