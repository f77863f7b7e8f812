/*
 * Converts UpdateUserRequestBody to and from a JSON object whose keys match its property names.
 * Reading puts each known key into a nullable local and skips unknown keys. The body is built only
 * after the closing brace, so the key order in the input does not matter. Writing emits all five
 * keys in a fixed order, using the same per-type adapters that the constructor looks up once.
 */
package ge.tnet.superapp.features.auth.api.models.auth.updateuser.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateUserRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRequestBody>() {
    /**
     * The index of each name here is the case number matched in fromJson, so reordering these
     * names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "sms_code", "gender_id",
            "birth_date", "first_name")

    /**
     * Shared by phone_number, birth_date and first_name; the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "phone_number")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "sms_code")

    /**
     * Looked up for the primitive int type, matching the non-null gender_id property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "gender_id")

    /**
     * Capacity 43 is the exact output length: 21 characters of prefix, 21 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateUserRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): UpdateUserRequestBody {
        var phone_number: String? = null
        var sms_code: String? = null
        // Nullable locals let the code tell an absent key apart from a present one once the loop
        // ends.
        var gender_id: Int? = null
        var birth_date: String? = null
        var first_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins, since each branch just
            // overwrites the local.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required field fails at once with the reader's path,
                // rather than at the missing-property check.
                0 -> phone_number = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone_number", "phone_number", reader)
                // A null and an absent sms_code both leave the local null, so they produce the
                // same body.
                1 -> sms_code = this.nullableStringAdapter.fromJson(reader)
                2 -> gender_id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("gender_id", "gender_id", reader)
                3 -> birth_date = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("birth_date", "birth_date", reader)
                4 -> first_name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("first_name", "first_name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: the name is consumed first, then its whole value,
                    // including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never present; for example, input with only
        // phone_number throws for gender_id, the next argument checked.
        return UpdateUserRequestBody(
            phone_number = phone_number ?: throw missingProperty("phone_number", "phone_number", reader),
            sms_code = sms_code,
            gender_id = gender_id ?: throw missingProperty("gender_id", "gender_id", reader),
            birth_date = birth_date ?: throw missingProperty("birth_date", "birth_date", reader),
            first_name = first_name ?: throw missingProperty("first_name", "first_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value_.phone_number)
        writer.name("sms_code")
        // sms_code goes through the nullable adapter, so a null value reaches the writer as a
        // value rather than being rejected here.
        this.nullableStringAdapter.toJson(writer, value_.sms_code)
        writer.name("gender_id")
        this.intAdapter.toJson(writer, value_.gender_id)
        writer.name("birth_date")
        this.stringAdapter.toJson(writer, value_.birth_date)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value_.first_name)
        writer.endObject()
    }
}
