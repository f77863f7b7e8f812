package ge.tnet.superapp.core.push.api.models

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import qj.Util

class RevokePushRegistrationBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RevokePushRegistrationBody>() {
    private val options = JsonReader.Options.a("firebase_token")
    private val stringAdapter = moshi.c(String::class.java, emptySet(), "firebaseToken")

    override fun fromJson(reader: JsonReader): RevokePushRegistrationBody {
        reader.b()
        var firebaseToken: String? = null
        while (reader.f()) {
            // Index 0 matches "firebase_token", the only name in options; every other key goes to
            // the -1 branch.
            when (reader.t(options)) {
                0 ->
                    firebaseToken =
                        stringAdapter.fromJson(reader) ?: throw Util.l("firebaseToken", "firebase_token", reader)
                -1 -> {
                    reader.v()
                    reader.x()
                }
            }
        }
        reader.d()
        // If the key repeats, the last value wins. If it never appears, this throws, so a built
        // body always has a token.
        return RevokePushRegistrationBody(
            firebaseToken = firebaseToken ?: throw Util.g("firebaseToken", "firebase_token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RevokePushRegistrationBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("firebase_token")
        stringAdapter.toJson(writer, value.firebaseToken)
        writer.e()
    }

    override fun toString() = "GeneratedJsonAdapter(RevokePushRegistrationBody)"
}
