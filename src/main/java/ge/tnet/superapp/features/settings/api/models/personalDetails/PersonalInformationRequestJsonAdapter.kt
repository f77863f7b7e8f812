/*
 * Converts PersonalInformationRequest to and from a JSON object with nine snake_case keys: eight
 * strings and one integer, any of which may be null. fromJson reads keys in any order into local
 * variables and skips unknown keys. It also records in a bitmask which keys it has seen. A
 * complete object goes straight to the primary constructor, while an incomplete one goes through a
 * reflective defaults constructor that is looked up once and then cached. toJson always writes all
 * nine keys in one fixed order.
 */
package ge.tnet.superapp.features.settings.api.models.personalDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PersonalInformationRequestJsonAdapter(
        moshi: Moshi,
): JsonAdapter<PersonalInformationRequest>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads that
     * find it null at the same time may both look it up, and whichever result is stored last is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<PersonalInformationRequest>? = null

    /**
     * The order of these keys sets the index that selectName returns, and the branches in fromJson
     * and the bit each branch clears depend on that index, so reordering keys without changing the
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "first_name",
            "last_name",
            "personal_number",
            "email",
            "phone_number",
            "sms_code",
            "gender_id",
            "birth_date",
            "profile_image_id",
    )

    /**
     * One adapter serves all eight string fields; the name passed is that of the first field that
     * uses it.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "first_name",
    )

    /**
     * Uses the boxed Int type so that a JSON null for gender_id can be read into a nullable value.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "gender_id",
    )

    override fun toString(): String = "GeneratedJsonAdapter(PersonalInformationRequest)"

    override fun fromJson(reader: JsonReader): PersonalInformationRequest {
        var first_nameValue: String? = null
        var last_nameValue: String? = null
        var personal_numberValue: String? = null
        var emailValue: String? = null
        var phone_numberValue: String? = null
        var sms_codeValue: String? = null
        var gender_idValue: Int? = null
        var birth_dateValue: String? = null
        var profile_image_idValue: String? = null
        // Each bit that stays set marks a parameter left to its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one and its bit is
            // simply cleared again.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are consumed so that
                    // the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    first_nameValue = this.nullableStringAdapter.fromJson(reader)
                    // A key that is present with an explicit null still clears its bit, so the
                    // constructor receives null rather than the property's default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    last_nameValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    personal_numberValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    emailValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    phone_numberValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sms_codeValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    gender_idValue = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    birth_dateValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    profile_image_idValue = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // -512 is -1 with the nine low bits (0x1FF) cleared, which happens only when every key was
        // present, so no default is needed and the reflective path is skipped. For example, if
        // only sms_code is absent, mask0 ends as -480 (bit 0x20 still set) and control falls
        // through.
        if (mask0 == -512) {
            return PersonalInformationRequest(
                    first_name = first_nameValue,
                    last_name = last_nameValue,
                    personal_number = personal_numberValue,
                    email = emailValue,
                    phone_number = phone_numberValue,
                    sms_code = sms_codeValue,
                    gender_id = gender_idValue,
                    birth_date = birth_dateValue,
                    profile_image_id = profile_image_idValue,
            )
        }

        // Missing fields are filled by the synthetic defaults constructor.
        val localConstructor: Constructor<PersonalInformationRequest> = this.constructorRef
                ?: PersonalInformationRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
        // The arguments must match the looked-up signature: the nine values in declaration order,
        // then the mask telling the constructor which parameters take their defaults, then null
        // for the marker parameter.
        return localConstructor.newInstance(
                first_nameValue,
                last_nameValue,
                personal_numberValue,
                emailValue,
                phone_numberValue,
                sms_codeValue,
                gender_idValue,
                birth_dateValue,
                profile_image_idValue,
                mask0,
                null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalInformationRequest?) {
        // Writing a null value is refused instead of emitting JSON null; callers that need nulls
        // must use the nullSafe wrapper the message names.
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written even when its field is null; whether a null entry actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.name("first_name")
        this.nullableStringAdapter.toJson(writer, value.first_name)
        writer.name("last_name")
        this.nullableStringAdapter.toJson(writer, value.last_name)
        writer.name("personal_number")
        this.nullableStringAdapter.toJson(writer, value.personal_number)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone_number")
        this.nullableStringAdapter.toJson(writer, value.phone_number)
        writer.name("sms_code")
        this.nullableStringAdapter.toJson(writer, value.sms_code)
        writer.name("gender_id")
        this.nullableIntAdapter.toJson(writer, value.gender_id)
        writer.name("birth_date")
        this.nullableStringAdapter.toJson(writer, value.birth_date)
        writer.name("profile_image_id")
        this.nullableStringAdapter.toJson(writer, value.profile_image_id)
        writer.endObject()
    }
}
