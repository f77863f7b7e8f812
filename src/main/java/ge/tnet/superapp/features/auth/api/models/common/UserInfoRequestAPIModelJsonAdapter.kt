package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER: Data class UserInfoRequestAPIModel <-> JSON
 */
class UserInfoRequestAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoRequestAPIModel>() {

    //property names in JSON
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "sms_code", "gender_id", "birth_date", "first_name")

    //adapters for each property
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "phone_number")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "sms_code")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf<Annotation>(), "gender_id")
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + UserInfoRequestAPIModel::class.java.getSimpleName() + ")"
    }

    /** @generated */
    override fun fromJson(reader: JsonReader): UserInfoRequestAPIModel {
        var phone_number: String? = null
        var sms_code: String? = null
        var gender_id: Int? = null
        var birth_date: String? = null
        var first_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    phone_number = stringAdapter.fromJson(reader)
                    if (phone_number == null) {
                        throw Util.unexpectedNull("phone_number", "phone_number", reader)
                    }
                }

                1 -> {
                    sms_code = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    gender_id = intAdapter.fromJson(reader)
                    if (gender_id == null) {
                        throw Util.unexpectedNull("gender_id", "gender_id", reader)
                    }
                }

                3 -> {
                    birth_date = stringAdapter.fromJson(reader)
                    if (birth_date == null) {
                        throw Util.unexpectedNull("birth_date", "birth_date", reader)
                    }
                }

                4 -> {
                    first_name = stringAdapter.fromJson(reader)
                    if (first_name == null) {
                        throw Util.unexpectedNull("first_name", "first_name", reader)
                    }
                }

            }
        }
        reader.endObject()

        var missingProperty: MutableSet<String> = mutableSetOf()


        if (phone_number == null) missingProperty += "phone_number"
        if (gender_id == null) missingProperty += "gender_id"
        if (birth_date == null) missingProperty += "birth_date"
        if (first_name == null) missingProperty += "first_name"

        if (missingProperty.isEmpty()) {
            return UserInfoRequestAPIModel(phone_number!!, sms_code, gender_id!!, birth_date!!, first_name!!)
        }


        throw Util.missingProperty(
            missingProperty.first(),
            missingProperty.first(),
            reader
        )
    }

    override fun toJson(writer: JsonWriter, model: UserInfoRequestAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        run {
            writer.name("phone_number")
            stringAdapter.toJson(writer, model.phone_number)
        }
        run {
            writer.name("sms_code")
            nullableStringAdapter.toJson(writer, model.sms_code)
        }
        run {
            writer.name("gender_id")
            intAdapter.toJson(writer, model.gender_id)
        }
        run {
            writer.name("birth_date")
            stringAdapter.toJson(writer, model.birth_date)
        }
        run {
            writer.name("first_name")
            stringAdapter.toJson(writer, model.first_name)
        }
        writer.endObject()
    }
}
