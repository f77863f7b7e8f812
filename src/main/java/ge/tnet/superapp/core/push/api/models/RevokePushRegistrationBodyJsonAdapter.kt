/*
 * Converts RevokePushRegistrationBody to and from a JSON object holding one string field,
 * "firebase_token", mapped to the firebaseToken property. Reading walks the object's names, fills
 * the token when the name matches, and skips every other name with its value; writing always emits
 * that one field.
 */
package ge.tnet.superapp.core.push.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RevokePushRegistrationBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RevokePushRegistrationBody>() {
    /**
     * selectName returns an index into this list, so index 0 means "firebase_token"; adding names
     * here shifts the indices the when branch matches on.
     */
    private val options = JsonReader.Options.of("firebase_token")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "firebaseToken")

    override fun fromJson(reader: JsonReader): RevokePushRegistrationBody {
        reader.beginObject()
        var firebaseToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the token throws at once instead of being stored, and a repeated
                // key simply overwrites the earlier value.
                0 ->
                    firebaseToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firebaseToken", "firebase_token", reader)
                -1 -> {
                    // Unknown keys are skipped, name and value both, so extra fields in the object
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, firebaseToken is still null here and missingProperty throws,
        // which makes the field required.
        return RevokePushRegistrationBody(
            firebaseToken = firebaseToken ?: throw Util.missingProperty("firebaseToken", "firebase_token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RevokePushRegistrationBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firebase_token")
        stringAdapter.toJson(writer, value.firebaseToken)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(RevokePushRegistrationBody)"
}
