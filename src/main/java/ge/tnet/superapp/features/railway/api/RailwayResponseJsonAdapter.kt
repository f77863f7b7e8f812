/*
 * Reads and writes the generic RailwayResponse with Moshi, using one supplied type argument to
 * pick the adapter for the data payload. fromJson collects the three properties and keeps a
 * bitmask that records whether the key for the defaulted error parameter appeared. When it did,
 * the public constructor is called directly. Otherwise a reflective constructor receives the mask,
 * so the class's own default applies, and that constructor is looked up once and cached. toJson
 * always emits all three keys.
 */
package ge.tnet.superapp.features.railway.api

import ge.tnet.superapp.core.data.models.AdvancedError
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RailwayResponseJsonAdapter<Data>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<RailwayResponse<Data>>() {
    init {
        // Exactly one type is required, for Data. For RailwayResponse<Ticket>, types is [Ticket];
        // any other size throws IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [Data], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errors",
        "error")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(types[0], emptySet(), "data")

    private val errorsAdapter: JsonAdapter<List<RailwayResponseError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RailwayResponseError::class.java),
            emptySet(),
            "errors"
        )

    private val errorAdapter: JsonAdapter<AdvancedError?> =
        moshi.adapter(AdvancedError::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<RailwayResponse<Data>>? = null

    override fun fromJson(reader: JsonReader): RailwayResponse<Data> {
        var data: Data? = null
        var errors: List<RailwayResponseError>? = null
        var error: AdvancedError? = null
        // All bits start set, meaning "use the default". Bit 2, value 4, belongs to the error
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // data is not checked for null or absence here. Either case leaves it null, and it
                // is cast to Data later.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> errors = errorsAdapter.fromJson(reader)
                2 -> {
                    error = errorAdapter.fromJson(reader)
                    // Clear the mask bit of the defaulted `error` parameter
                    mask0 = mask0 and 0xFFFF_FFFB.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -5 means the error key was present, so every argument is known and the normal
        // constructor can be used.
        val localConstructor: Constructor<RailwayResponse<Data>>? = when (mask0) {
            -5 -> {
                // There are no missing constructor mask bits, so we can use the public constructor!
                return RailwayResponse<Data>(
                    data = data as Data,
                    errors = errors,
                    error = error,
                )
            }

            else -> {
                // The lookup uses erased parameter types: Any for Data, then List, AdvancedError,
                // the Int mask and the marker class.
                this.constructorRef ?: (RailwayResponse::class.java.getDeclaredConstructor(*arrayOf(Any::class.java, List::class.java, AdvancedError::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)) as Constructor<RailwayResponse<Data>>)
                    .apply {
                        this@RailwayResponseJsonAdapter.constructorRef = this
                    }
            }
        }
        // With the mask still -1, the constructor ignores the passed error and uses its default.
        // The marker argument is passed as null.
        return localConstructor!!.newInstance(data, errors, error, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RailwayResponse<Data>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Every key is written even when its value is null, leaving it to each delegate adapter to
        // emit the null.
        dataAdapter.toJson(writer, value.data)
        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    /**
     * The capacity 37 equals the length of the result: 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RailwayResponse")
        append(')')
    }
}
