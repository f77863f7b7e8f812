/*
 * Converts PersonsFilterAPIModel to and from JSON by hand with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance. A fixed list of JSON key names
 * lets fromJson pick a branch by each key's position in that list. fromJson reads one object into
 * local nullable variables, then builds the model, throwing when a required value was null or
 * never seen. toJson writes each property back under the same snake_case keys. The delegates and
 * the key list are created once and reused by every call.
 */
package ge.tnet.superapp.features.railway.api.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * # Information
 * Adapter class, mapping [PersonsFilterAPIModel] class.
 */
class PersonsFilterAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonsFilterAPIModel>() {

    /**
     * Builds List<PersonsFilterInfoAPIModel> as a runtime parameterized type, because a Kotlin
     * class literal cannot carry the element type; each element is then read through the
     * PersonsFilterInfoAPIModel adapter.
     */
    private val listOfPersonsFilterInfoAPIModelAdapter = moshi.adapter<List<PersonsFilterInfoAPIModel>>(
        Types.newParameterizedType(List::class.java, PersonsFilterInfoAPIModel::class.java),
        setOf(),
        "info"
    )
    /**
     * One String delegate serves all three required text fields, and fromJson, not the delegate,
     * rejects their null results.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "infoBackgroundColor")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, setOf(), "disability")
    private val listOfSeatOptionAPIModelAdapter =
        moshi.adapter<List<SeatOptionAPIModel>>(
            Types.newParameterizedType(List::class.java, SeatOptionAPIModel::class.java),
            emptySet(),
            "options"
        )
    /**
     * javaObjectType asks for the boxed Integer adapter rather than the primitive int one, so
     * selected_amount and max_passenger_amount can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "selectedAmount")

    /**
     * Key order fixes the index that selectName returns: info is 0 and options is 7, matching the
     * branches in fromJson. Reordering this list without changing the branches would send values
     * to the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "info",
        "info_background_color",
        "disability",
        "disability_title",
        "disability_description",
        "selected_amount",
        "max_passenger_amount",
        "options"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PersonsFilterAPIModel)"

    /**
     * Every local starts as null, so after the loop null means the key never appeared; a duplicate
     * key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PersonsFilterAPIModel {
        var info: List<PersonsFilterInfoAPIModel>? = null
        var infoBackgroundColor: String? = null
        var disability: Boolean? = null
        var disabilityTitle: String? = null
        var disabilityDescription: String? = null
        var selectedAmount: Int? = null
        var maxPassengerAmount: Int? = null
        var options: List<SeatOptionAPIModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed because the local options variable declared above shadows the
            // key list.
            when (reader.selectName(this.options)) {
                0 -> info = listOfPersonsFilterInfoAPIModelAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "info",
                        "info",
                        reader
                    )
                1 -> infoBackgroundColor = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "infoBackgroundColor",
                        "info_background_color",
                        reader
                    )

                2 -> disability = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("disability", "disability", reader)

                3 -> disabilityTitle = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("disabilityTitle", "disability_title", reader)

                4 -> disabilityDescription = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "disabilityDescription",
                        "disability_description",
                        reader
                    )

                // There is no null check here, so both amounts stay null whether they are sent as
                // null or left out; for example, an object without selected_amount yields
                // selectedAmount = null.
                5 -> selectedAmount = nullableIntAdapter.fromJson(reader)
                6 -> maxPassengerAmount = nullableIntAdapter.fromJson(reader)
                7 -> options = listOfSeatOptionAPIModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "options_",
                    "options",
                    reader
                )

                -1 -> {
                    // Unknown keys give -1. Skipping both the name and the value leaves the reader
                    // at the next key, so {"extra": [1,2]} is consumed whole and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run only after the whole object has been read, so an object missing
        // disability still fails even if every other key is valid. The error names both the Kotlin
        // property and the JSON key.
        return PersonsFilterAPIModel(
            info = info ?: throw missingProperty("info", "info", reader),

            infoBackgroundColor = infoBackgroundColor ?: throw missingProperty(
                "infoBackgroundColor",
                "info_background_color",
                reader
            ),

            disability = disability ?: throw missingProperty(
                "disability",
                "disability",
                reader
            ),
            disabilityTitle = disabilityTitle ?: throw missingProperty(
                "disabilityTitle",
                "disability_title",
                reader
            ),
            disabilityDescription = disabilityDescription
                ?: throw missingProperty(
                    "disabilityDescription",
                    "disability_description",
                    reader
                ),
            selectedAmount = selectedAmount,
            maxPassengerAmount = maxPassengerAmount,
            options = options ?: throw missingProperty("options_", "options", reader),
        )
    }

    /**
     * Writes keys in the same order as the options list and always includes the two nullable
     * amounts; a null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PersonsFilterAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        listOfPersonsFilterInfoAPIModelAdapter.toJson(writer, value_.info)
        writer.name("info_background_color")
        stringAdapter.toJson(writer, value_.infoBackgroundColor)
        writer.name("disability")
        booleanAdapter.toJson(writer, value_.disability)
        writer.name("disability_title")
        stringAdapter.toJson(writer, value_.disabilityTitle)
        writer.name("disability_description")
        stringAdapter.toJson(writer, value_.disabilityDescription)
        writer.name("selected_amount")
        nullableIntAdapter.toJson(writer, value_.selectedAmount)
        writer.name("max_passenger_amount")
        nullableIntAdapter.toJson(writer, value_.maxPassengerAmount)
        writer.name("options")
        listOfSeatOptionAPIModelAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
