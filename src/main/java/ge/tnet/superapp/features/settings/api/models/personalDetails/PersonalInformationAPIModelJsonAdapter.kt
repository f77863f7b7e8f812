/*
 * Reads and writes PersonalInformationAPIModel as a JSON object with nine snake_case keys.
 * fromJson collects each key's value into a local and keeps the last value if a key repeats. It
 * builds the model only after the object closes. toJson writes all nine properties in a fixed
 * order. Three shared adapters convert the values: one for required strings, one for nullable
 * strings and one for the nullable integer.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalInformationAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalInformationAPIModel>() {

    /**
     * Position in this list sets the indices the when branches in fromJson match on, from uuid at
     * 0 to profile_image at 8. Reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "first_name", "last_name", "personal_number", "email",
        "phone_number", "gender_id", "birth_date", "profile_image"
    )

    /**
     * Shared by all four required string fields, although it was created under the "uuid" name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "uuid"
    )

    /**
     * Shared by last_name, personal_number, birth_date and profile_image; a JSON null comes
     * through as Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "last_name"
    )

    /**
     * The boxed Integer type lets gender_id carry a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gender_id"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(PersonalInformationAPIModel)"

    override fun fromJson(reader: JsonReader): PersonalInformationAPIModel {
        // Every local starts null, so after the loop a required key that never appeared can be
        // told apart, while absent optional fields simply stay null.
        var uuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var personalNumber: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var genderId: Int? = null
        var birthDate: String? = null
        var profileImage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw on an explicit JSON null as soon as it is read, so
                // {"uuid": null} fails here rather than at construction.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first_name", "first_name", reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> personalNumber = nullableStringAdapter.fromJson(reader)
                4 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                5 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone_number", "phone_number", reader)
                6 -> genderId = nullableIntAdapter.fromJson(reader)
                7 -> birthDate = nullableStringAdapter.fromJson(reader)
                8 -> profileImage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so extra fields in
                    // the response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required local that is still null here was absent from the JSON, so missingProperty is
        // thrown for it. Nullable fields pass through as read.
        return PersonalInformationAPIModel(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            first_name = firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
            last_name = lastName,
            personal_number = personalNumber,
            email = email ?: throw Util.missingProperty("email", "email", reader),
            phone_number = phoneNumber ?: throw Util.missingProperty("phone_number", "phone_number", reader),
            gender_id = genderId,
            birth_date = birthDate,
            profile_image = profileImage
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PersonalInformationAPIModel?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)

        writer.name("first_name")
        stringAdapter.toJson(writer, value.first_name)

        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.last_name)

        writer.name("personal_number")
        nullableStringAdapter.toJson(writer, value.personal_number)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phone_number)

        // Null optional values go straight to the nullable adapters. Whether the key then appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("gender_id")
        nullableIntAdapter.toJson(writer, value.gender_id)

        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value.birth_date)

        writer.name("profile_image")
        nullableStringAdapter.toJson(writer, value.profile_image)

        writer.endObject()
    }
}
