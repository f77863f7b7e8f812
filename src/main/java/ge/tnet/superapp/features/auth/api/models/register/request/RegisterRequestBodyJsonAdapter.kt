/*
 * Reads and writes RegisterRequestBody as a flat JSON object of eight strings, one int and two
 * booleans, reusing three Moshi adapters obtained once in the constructor. Reading walks the
 * object key by key and stores each recognised value in a nullable local. It builds the body only
 * after the closing brace, so keys may arrive in any order. Writing emits all ten keys in a fixed
 * order. A new property needs a name in options, a when branch with the matching index, a
 * constructor argument and a name/value pair in toJson.
 */
package ge.tnet.superapp.features.auth.api.models.register.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterRequestBody>() {
    /**
     * Index order is part of the contract: the when in fromJson maps 0 to email through 9 to
     * privacy_policy, so inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email",
        "first_name", "password", "password_confirmation", "gender_id", "birth_date",
        "phone_number", "sms_code", "rules", "privacy_policy")

    /**
     * One String adapter instance serves all eight string keys, with no qualifier annotations
     * applied.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "email")

    /**
     * Adapter for primitive int, so gender_id must be a JSON number that fits an int, and a value
     * such as 1.5 or 2147483648 is rejected by the reader.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "genderId")

    /**
     * Boolean adapter shared by rules and privacy_policy, and both true and false are accepted as
     * values.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "rules")

    override fun fromJson(reader: JsonReader): RegisterRequestBody {
        // Each field is tracked in a nullable local, so null after the loop means the key never
        // appeared and the constructor checks can report it.
        var email: String? = null
        var firstName: String? = null
        var password: String? = null
        var passwordConfirmation: String? = null
        var genderId: Int? = null
        var birthDate: String? = null
        var phoneNumber: String? = null
        var smsCode: String? = null
        var rules: Boolean? = null
        var privacyPolicy: Boolean? = null
        reader.beginObject()
        // Loops until the object's closing brace, and a key seen twice simply overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                1 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "first_name", reader)
                    }
                }
                2 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }
                3 -> {
                    passwordConfirmation = this.stringAdapter.fromJson(reader)
                    if (passwordConfirmation == null) {
                        throw Util.unexpectedNull("passwordConfirmation", "password_confirmation",
                        reader)
                    }
                }
                4 -> {
                    // Trace: {"gender_id": 2} selects index 4, reads 2 into genderId, and the
                    // constructor call below receives it unchanged.
                    genderId = this.intAdapter.fromJson(reader)
                    if (genderId == null) {
                        throw Util.unexpectedNull("genderId", "gender_id", reader)
                    }
                }
                5 -> {
                    birthDate = this.stringAdapter.fromJson(reader)
                    if (birthDate == null) {
                        throw Util.unexpectedNull("birthDate", "birth_date", reader)
                    }
                }
                6 -> {
                    phoneNumber = this.stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                    }
                }
                7 -> {
                    smsCode = this.stringAdapter.fromJson(reader)
                    if (smsCode == null) {
                        throw Util.unexpectedNull("smsCode", "sms_code", reader)
                    }
                }
                8 -> {
                    rules = this.booleanAdapter.fromJson(reader)
                    if (rules == null) {
                        throw Util.unexpectedNull("rules", "rules", reader)
                    }
                }
                9 -> {
                    privacyPolicy = this.booleanAdapter.fromJson(reader)
                    if (privacyPolicy == null) {
                        throw Util.unexpectedNull("privacyPolicy", "privacy_policy", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array as well, so extra fields
                    // of any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before any required key is checked, so a body missing
        // several keys reports only the first absent one in argument order, email first.
        reader.endObject()
        return RegisterRequestBody(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            passwordConfirmation = passwordConfirmation ?: throw
                Util.missingProperty("passwordConfirmation", "password_confirmation", reader),
            genderId = genderId ?: throw Util.missingProperty("genderId", "gender_id", reader),
            birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birth_date", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            smsCode = smsCode ?: throw Util.missingProperty("smsCode", "sms_code", reader),
            rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
            privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy",
                "privacy_policy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequestBody?) {
        // Null is rejected here rather than written as JSON null, and nullSafe() returns a wrapper
        // that deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and every field is written,
        // including password, password_confirmation and sms_code, as plain JSON strings.
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value.email)
        writer.name("first_name")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("password")
        this.stringAdapter.toJson(writer, value.password)
        writer.name("password_confirmation")
        this.stringAdapter.toJson(writer, value.passwordConfirmation)
        writer.name("gender_id")
        this.intAdapter.toJson(writer, value.genderId)
        writer.name("birth_date")
        this.stringAdapter.toJson(writer, value.birthDate)
        writer.name("phone_number")
        this.stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("sms_code")
        this.stringAdapter.toJson(writer, value.smsCode)
        writer.name("rules")
        this.booleanAdapter.toJson(writer, value.rules)
        writer.name("privacy_policy")
        this.booleanAdapter.toJson(writer, value.privacyPolicy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterRequestBody)"
}
