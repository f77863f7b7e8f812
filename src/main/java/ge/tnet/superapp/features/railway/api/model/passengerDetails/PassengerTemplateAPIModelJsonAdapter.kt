/*
 * Converts between a JSON object and a PassengerTemplateAPIModel whose five fields are all
 * non-null strings, with one String adapter shared across them. fromJson collects values into
 * nullable locals in whatever order the keys arrive and ignores keys it does not know. It
 * constructs the model after the object ends, so each of the five keys must be present with a
 * non-null value. toJson emits the keys in a fixed order under the same snake_case names that
 * fromJson accepts, so output can be read back by this adapter.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PassengerTemplateAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PassengerTemplateAPIModel>() {
    /**
     * Positions 0 to 4 here must line up with the when branches in fromJson; reordering this list
     * without changing those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "first_name",
            "last_name",
            "personal_number",
            "phone_number",
        )

    /**
     * This adapter is shared by all five string fields; the "id" label is only the name passed
     * when it was created.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(PassengerTemplateAPIModel)"

    override fun fromJson(reader: JsonReader): PassengerTemplateAPIModel {
        // All five start null so the constructor call below can report which keys never appeared.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var personalNumber: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options list are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit "id":null throws unexpectedNull immediately, separately from the
                // missingProperty error used for an absent key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("firstName", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("lastName", "last_name", reader)
                3 -> personalNumber = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("personalNumber", "personal_number", reader)
                4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("phoneNumber", "phone_number", reader)
            }
        }
        reader.endObject()
        // Checks run in argument order. For example, an object holding only id and first_name
        // fails on last_name, the first absent key checked.
        return PassengerTemplateAPIModel(
            id = id ?: throw missingProperty("id", "id", reader),
            firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw missingProperty("lastName", "last_name", reader),
            personalNumber = personalNumber ?: throw missingProperty(
                "personalNumber",
                "personal_number",
                reader,
            ),
            phoneNumber = phoneNumber ?: throw missingProperty(
                "phoneNumber",
                "phone_number",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PassengerTemplateAPIModel?) {
        if (value_ == null) {
            // A null model is refused rather than written as JSON null; wrap the adapter with
            // nullSafe to allow that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("personal_number")
        stringAdapter.toJson(writer, value_.personalNumber)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
