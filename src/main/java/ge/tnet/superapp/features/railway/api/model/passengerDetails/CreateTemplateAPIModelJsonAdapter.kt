/*
 * Maps CreateTemplateAPIModel to and from a flat JSON object with six snake_case keys, all of them
 * required. One shared String adapter reads the four text fields and one primitive boolean adapter
 * reads the two flags. fromJson collects values into nullable locals while walking the keys in any
 * order, skips unknown keys, and builds the model only after the closing brace, once every local
 * holds a value. toJson writes all six keys in declaration order, so its output always holds the
 * full set that fromJson requires.
 */
package ge.tnet.superapp.features.railway.api.model.passengerDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTemplateAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTemplateAPIModel>() {
    /**
     * The index of each name is the branch number in fromJson: first_name 0, last_name 1,
     * personal_number 2, phone_number 3, save_as_template 4, is_teen 5. Adding or reordering a key
     * means updating those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "first_name",
            "last_name",
            "personal_number",
            "phone_number",
            "save_as_template",
            "is_teen"
        )

    /**
     * One adapter serves all four string fields because they share the same type; the name passed
     * in is only used as a label in Moshi's lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * The primitive boolean class is requested because both flags are non-nullable Boolean in the
     * model.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "saveAsTemplate")

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(CreateTemplateAPIModel)") }

    override fun fromJson(reader: JsonReader): CreateTemplateAPIModel {
        reader.beginObject()

        // A null local means that key has not been read yet; the checks after endObject depend on
        // this to detect absent keys.
        var firstName: String? = null
        var lastName: String? = null
        var personalNumber: String? = null
        var phoneNumber: String? = null
        var saveAsTemplate: Boolean? = null
        var isTeen: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are dropped along with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch rejects a null result at once, reporting the JSON key (for example
                // first_name) and the reader's path, rather than waiting for the missing-key
                // checks.
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull(
                            "firstName",
                            "first_name",
                            reader
                        )
                    }
                }

                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull(
                            "lastName",
                            "last_name",
                            reader
                        )
                    }
                }

                2 -> {
                    personalNumber = stringAdapter.fromJson(reader)
                    if (personalNumber == null) {
                        throw Util.unexpectedNull(
                            "personalNumber",
                            "personal_number",
                            reader
                        )
                    }
                }

                3 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull(
                            "phoneNumber",
                            "phone_number",
                            reader
                        )
                    }
                }

                4 -> {
                    // A repeated key simply overwrites the earlier value, so the last one read is
                    // kept.
                    saveAsTemplate = booleanAdapter.fromJson(reader)
                    if (saveAsTemplate == null) {
                        throw Util.unexpectedNull(
                            "saveAsTemplate",
                            "save_as_template",
                            reader
                        )
                    }
                }

                5 -> {
                    isTeen = booleanAdapter.fromJson(reader)
                    if (isTeen == null) {
                        throw Util.unexpectedNull(
                            "isTeen",
                            "is_teen",
                            reader
                        )
                    }
                }
            }
        }

        // endObject is called before validation so the reader is positioned past the object even
        // though the next steps may throw.
        reader.endObject()

        // Checks run in declaration order, so only the first absent field is reported; an object
        // missing both last_name and is_teen fails on last_name.
        if (firstName == null) {
            throw Util.missingProperty("firstName", "first_name", reader)
        }

        if (lastName == null) {
            throw Util.missingProperty("lastName", "last_name", reader)
        }

        if (personalNumber == null) {
            throw Util.missingProperty(
                "personalNumber",
                "personal_number",
                reader
            )
        }

        if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phone_number", reader)
        }

        if (saveAsTemplate == null) {
            throw Util.missingProperty(
                "saveAsTemplate",
                "save_as_template",
                reader
            )
        }

        if (isTeen == null) {
            throw Util.missingProperty("isTeen", "is_teen", reader)
        }

        // All six locals have been checked non-null above, so they can be passed straight to the
        // non-null constructor parameters.
        return CreateTemplateAPIModel(
            firstName = firstName,
            lastName = lastName,
            personalNumber = personalNumber,
            phoneNumber = phoneNumber,
            saveAsTemplate = saveAsTemplate,
            isTeen = isTeen
        )
    }

    override fun toJson(
        writer: JsonWriter,
        model: CreateTemplateAPIModel?
    ) {
        // Null input throws instead of writing JSON null; wrap with nullSafe() to allow it.
        if (model == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // The keys are written with their snake_case wire names, matching the options table
        // fromJson reads, so output from this method parses back unchanged.
        writer.beginObject()

        writer.name("first_name")
        stringAdapter.toJson(writer, model.firstName)

        writer.name("last_name")
        stringAdapter.toJson(writer, model.lastName)

        writer.name("personal_number")
        stringAdapter.toJson(writer, model.personalNumber)

        writer.name("phone_number")
        stringAdapter.toJson(writer, model.phoneNumber)

        writer.name("save_as_template")
        booleanAdapter.toJson(writer, model.saveAsTemplate)

        writer.name("is_teen")
        booleanAdapter.toJson(writer, model.isTeen)

        writer.endObject()
    }
}
