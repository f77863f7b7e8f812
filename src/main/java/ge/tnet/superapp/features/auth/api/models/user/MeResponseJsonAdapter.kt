/*
 * Reads and writes MeResponse JSON, translating snake_case keys such as first_name into camelCase
 * properties. Three delegate adapters are built once from Moshi and shared across fields by type:
 * one for the required strings, one for the optional strings and one for gender_id. fromJson
 * collects values into nullable locals while scanning keys in any order. It then checks that uuid,
 * first_name and phone_number were present and non-null. toJson emits all seven keys in
 * declaration order.
 */
package ge.tnet.superapp.features.auth.api.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class MeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeResponse>() {
    /**
     * Positions 0 to 6 here are the branch numbers used in fromJson, so reordering these names
     * means renumbering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "first_name",
            "last_name", "phone_number", "gender_id", "birth_date", "profile_image")

    /**
     * This delegate does not enforce non-null values itself. fromJson checks each result with an
     * elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "lastName")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null can come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "genderId")

    /**
     * Capacity 32 = 21 for the prefix + 10 for MeResponse + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MeResponse").append(')')
     }

    public override fun fromJson(reader: JsonReader): MeResponse {
        var uuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var phoneNumber: String? = null
        var genderId: Int? = null
        var birthDate: String? = null
        var profileImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uuid", "uuid", reader)
                // Errors name both the property firstName and the JSON key first_name, so a
                // failure can be traced from either side.
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName", "first_name", reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber", "phone_number", reader)
                // If gender_id is absent or null, genderId stays null. A value that is not an
                // integer is rejected by the delegate.
                4 -> genderId = nullableIntAdapter.fromJson(reader)
                5 -> birthDate = nullableStringAdapter.fromJson(reader)
                6 -> profileImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with uuid and first_name but no phone_number reaches this point with
        // phoneNumber still null, so missingProperty fails.
        return MeResponse(
            uuid = uuid ?: throw missingProperty("uuid", "uuid", reader),
            firstName = firstName ?: throw missingProperty("firstName", "first_name", reader),
            lastName = lastName,
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phone_number",
                    reader),
            genderId = genderId,
            birthDate = birthDate,
            profileImage = profileImage
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MeResponse?): Unit {
        // Only non-null values can be written. Wrap the adapter with nullSafe() to write nullable
        // ones.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("gender_id")
        nullableIntAdapter.toJson(writer, value_.genderId)
        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value_.birthDate)
        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.endObject()
    }
}
