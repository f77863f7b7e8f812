/*
 * Reads and writes TransitFilterAPIModel JSON with Moshi, delegating each nested object to an
 * adapter for its type. Because arrival has a default, fromJson records in a bit mask whether that
 * key appeared: if so, the plain constructor is called; if not, a cached reflective constructor
 * receives the mask so Kotlin applies the default.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType

import ge.tnet.superapp.features.railway.api.model.dashboard.SearchSectionAPIModel

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransitFilterAPIModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransitFilterAPIModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "search", "departure", "arrival",
    )
    private val searchSectionAPIModelAdapter = moshi.adapter<SearchSectionAPIModel>(SearchSectionAPIModel::class.java, emptySet(), "search")
    private val transitAPIModelAdapter = moshi.adapter<TransitAPIModel>(TransitAPIModel::class.java, emptySet(), "departure")
    private val nullableTransitAPIModelAdapter = moshi.adapter<TransitAPIModel?>(TransitAPIModel::class.java, emptySet(), "arrival")

    /**
     * Cached across calls and volatile so other threads see a stored constructor; concurrent first
     * lookups only repeat the work.
     */
    @Volatile
    private var constructorRef: Constructor<TransitFilterAPIModel>? = null

    override fun fromJson(reader: JsonReader): TransitFilterAPIModel {
        reader.beginObject()
        var search: SearchSectionAPIModel? = null
        var departure: TransitAPIModel? = null
        var arrival: TransitAPIModel? = null
        // All bits start set, meaning every defaultable parameter still needs its default; bit 2
        // (value 4) belongs to arrival, the third parameter.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> search = searchSectionAPIModelAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("search", "search", reader)
                1 -> departure = transitAPIModelAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("departure", "departure", reader)
                // Seeing arrival clears bit 2, so -1 and 4.inv() gives -5, even when the value
                // read is null.
                2 -> { arrival = nullableTransitAPIModelAdapter.fromJson(reader); mask0 = mask0 and 4.inv() }
            }
        }
        reader.endObject()

        // -5 means arrival was present, so the ordinary constructor is used and no default is
        // needed.
        if (mask0 == -5) {
            return TransitFilterAPIModel(
                search = search ?: throw com.squareup.moshi.internal.Util.missingProperty("search", "search", reader),
                departure = departure ?: throw com.squareup.moshi.internal.Util.missingProperty("departure", "departure", reader),
                arrival = arrival,
            )
        }
        // Kotlin's default-argument constructor takes the three properties, the int mask and a
        // marker; with mask -1 the arrival bit is set, so null is substituted.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = TransitFilterAPIModel::class.java.getDeclaredConstructor(
                SearchSectionAPIModel::class.java, TransitAPIModel::class.java, TransitAPIModel::class.java,
                Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        }
        // search and departure are checked before the reflective call, so a missing required key
        // throws missingProperty rather than a reflection error.
        return constructor.newInstance(
            search ?: throw com.squareup.moshi.internal.Util.missingProperty("search", "search", reader),
            departure ?: throw com.squareup.moshi.internal.Util.missingProperty("departure", "departure", reader),
            arrival, mask0, null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransitFilterAPIModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("search")
        searchSectionAPIModelAdapter.toJson(writer, value_.search)
        writer.name("departure")
        transitAPIModelAdapter.toJson(writer, value_.departure)
        writer.name("arrival")
        nullableTransitAPIModelAdapter.toJson(writer, value_.arrival)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TransitFilterAPIModel)"
}
