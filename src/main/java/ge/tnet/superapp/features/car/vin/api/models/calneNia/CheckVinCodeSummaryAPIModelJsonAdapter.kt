/*
 * Converts CheckVinCodeSummaryAPIModel to and from a JSON object with the keys id, vin_code,
 * car_details and details. The two list fields go through adapters that Moshi builds for
 * List<CarDetailsAPIModel> and List<VinCodeDetailsAPIModel>. Those adapters parse each element
 * with that element type's own adapter, so one call parses the whole nested tree down to each
 * provider's media list. fromJson collects each field into a nullable local and builds the object
 * only after the closing brace, throwing on any absent or null field. toJson writes the four keys
 * back in the same order.
 */
package ge.tnet.superapp.features.car.vin.api.models.calneNia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CheckVinCodeSummaryAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckVinCodeSummaryAPIModel>() {
    /**
     * A key's position here is the index matched in fromJson's when, so reordering this list means
     * changing both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "vin_code", "car_details", "details")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Resolved once when this adapter is constructed, not on every parse.
     */
    private val listOfCarDetailsAPIModelAdapter: JsonAdapter<List<CarDetailsAPIModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarDetailsAPIModel::class.java),
        emptySet(),
        "carDetails",
    )
    private val listOfVinCodeDetailsAPIModelAdapter: JsonAdapter<List<VinCodeDetailsAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, VinCodeDetailsAPIModel::class.java),
            emptySet(),
            "details",
        )

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(CheckVinCodeSummaryAPIModel)") }

    override fun fromJson(reader: JsonReader): CheckVinCodeSummaryAPIModel {
        reader.beginObject()
        var id: String? = null
        var vinCode: String? = null
        var carDetails: List<CarDetailsAPIModel>? = null
        var details: List<VinCodeDetailsAPIModel>? = null
        // Key order in the input does not matter; e.g.
        // {"details":[],"id":"1","vin_code":"X","car_details":[]} fills all four locals and yields
        // two empty lists.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> vinCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("vinCode", "vin_code", reader)

                // A JSON null for the list throws, while an empty array is accepted as an empty
                // list.
                2 -> carDetails = listOfCarDetailsAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("carDetails", "car_details", reader)

                3 -> details = listOfVinCodeDetailsAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull("details", "details", reader)
            }
        }
        reader.endObject()
        return CheckVinCodeSummaryAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            vinCode = vinCode ?: throw missingProperty("vinCode", "vin_code", reader),
            carDetails = carDetails ?: throw missingProperty("carDetails", "car_details", reader),
            details = details ?: throw missingProperty("details", "details", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckVinCodeSummaryAPIModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("vin_code")
        stringAdapter.toJson(writer, value_.vinCode)
        writer.name("car_details")
        listOfCarDetailsAPIModelAdapter.toJson(writer, value_.carDetails)
        writer.name("details")
        listOfVinCodeDetailsAPIModelAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
