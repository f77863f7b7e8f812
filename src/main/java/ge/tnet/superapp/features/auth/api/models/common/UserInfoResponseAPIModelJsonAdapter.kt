/*
 * Converts UserInfoResponseAPIModel to and from a JSON object whose keys match the property names.
 * fromJson walks the object once, matching each key by index against options, and hands value
 * parsing to per-type adapters obtained from the Moshi instance at construction; unknown keys are
 * skipped. The nullable fields may be absent or null, while phone_numbers and
 * phone_number_verified must be present and non-null, or the read throws. toJson writes all six
 * keys in a fixed order.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "NullableProblems")
class UserInfoResponseAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfoResponseAPIModel>() {
    /**
     * Each name's position here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gender_id",
        "birth_date",
        "phone_numbers",
        "first_name",
        "phone_number_verified",
        "email",
    )

    /**
     * The boxed Integer type lets this adapter return null for a JSON null gender_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "gender_id",
    )

    /**
     * This one string adapter serves birth_date, first_name and email.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "birth_date",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "phone_numbers",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "phone_number_verified",
    )

    override fun toString(): String = "GeneratedJsonAdapter(UserInfoResponseAPIModel)"

    override fun fromJson(reader: JsonReader): UserInfoResponseAPIModel {
        // Every local starts as null, so after the loop a null means the key never appeared or a
        // nullable field held an explicit null.
        var gender_id: Int? = null
        var birth_date: String? = null
        var phone_numbers: List<String>? = null
        var first_name: String? = null
        var phone_number_verified: Boolean? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    gender_id = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    birth_date = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit JSON null here throws unexpectedNull at once, which is separate
                    // from a missing key that is only reported after the loop.
                    phone_numbers = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "phone_numbers",
                        "phone_numbers",
                        reader,
                    )
                }

                3 -> {
                    first_name = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    phone_number_verified = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "phone_number_verified",
                        "phone_number_verified",
                        reader,
                    )
                }

                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 for keys not in options; both the name and its value
                    // are skipped, so an extra "id": 5 is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent nullable fields stay null; for example
        // {"phone_numbers":[],"phone_number_verified":true} yields an object whose other four
        // fields are null.
        return UserInfoResponseAPIModel(
            gender_id = gender_id,
            birth_date = birth_date,
            phone_numbers = phone_numbers
                ?: throw Util.missingProperty("phone_numbers", "phone_numbers", reader),
            first_name = first_name,
            phone_number_verified = phone_number_verified
                ?: throw Util.missingProperty("phone_number_verified", "phone_number_verified", reader),
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponseAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gender_id")
        nullableIntAdapter.toJson(writer, value.gender_id)
        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value.birth_date)
        writer.name("phone_numbers")
        listOfStringAdapter.toJson(writer, value.phone_numbers)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.first_name)
        writer.name("phone_number_verified")
        booleanAdapter.toJson(writer, value.phone_number_verified)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
