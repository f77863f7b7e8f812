package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER: Data class SessionAPIModel <-> JSON
 */
class SessionAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<SessionAPIModel>() {

    //property names in JSON
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_at", "refresh_token")

    //adapters for each property
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Annotation>(), "access_token")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, setOf<Annotation>(), "expires_at")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "refresh_token")
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + SessionAPIModel::class.java.getSimpleName() + ")"
    }

    /** @generated */
    override fun fromJson(reader: JsonReader): SessionAPIModel {
        var access_token: String? = null
        var expires_at: Long? = null
        var refresh_token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    access_token = stringAdapter.fromJson(reader)
                    if (access_token == null) {
                        throw Util.unexpectedNull("access_token", "access_token", reader)
                    }
                }

                1 -> {
                    expires_at = longAdapter.fromJson(reader)
                    if (expires_at == null) {
                        throw Util.unexpectedNull("expires_at", "expires_at", reader)
                    }
                }

                2 -> {
                    refresh_token = nullableStringAdapter.fromJson(reader)
                }

            }
        }
        reader.endObject()

        var missingProperty: MutableSet<String> = mutableSetOf()


        if (access_token == null) missingProperty += "access_token"
        if (expires_at == null) missingProperty += "expires_at"

        if (missingProperty.isEmpty()) {
            return SessionAPIModel(access_token!!, expires_at!!, refresh_token)
        }


        throw Util.missingProperty(
            missingProperty.first(),
            missingProperty.first(),
            reader
        )


    }

    override fun toJson(writer: JsonWriter, model: SessionAPIModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        run {
            writer.name("access_token")
            stringAdapter.toJson(writer, model.access_token)
        }
        run {
            writer.name("expires_at")
            longAdapter.toJson(writer, model.expires_at)
        }
        run {
            writer.name("refresh_token")
            nullableStringAdapter.toJson(writer, model.refresh_token)
        }
        writer.endObject()
    }
}
