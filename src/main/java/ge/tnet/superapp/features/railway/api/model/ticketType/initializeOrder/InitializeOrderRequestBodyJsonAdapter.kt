/*
 * Converts InitializeOrderRequestBody to and from a JSON object with snake_case keys, holding
 * three integer flags, an outbound place and an optional return place. Reading stores each known
 * key in a local nullable, skips unknown keys, and builds the body only after checking that every
 * required value arrived. Writing needs a non-null body and emits all five keys in a fixed order.
 * One int adapter serves all three integer fields, while the place type gets two adapters so the
 * return place alone may be null.
 */
package ge.tnet.superapp.features.railway.api.model.ticketType.initializeOrder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InitializeOrderRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<InitializeOrderRequestBody>() {
    /**
     * The index of each string is what selectName returns, so 0 is choose_seat and 4 is
     * return_place; reordering these strings means reordering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "choose_seat",
        "disability",
        "is_two_way",
        "outbound_place",
        "return_place"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "chooseSeat")
    private val initializeOrderPlaceModelAdapter: JsonAdapter<InitializeOrderPlaceModel> =
        moshi.adapter(InitializeOrderPlaceModel::class.java, emptySet(), "outBoundPlace")
    /**
     * Same model type as the adapter above but typed nullable, so a JSON null for return_place
     * reads as null instead of failing.
     */
    private val nullableInitializeOrderPlaceModelAdapter: JsonAdapter<InitializeOrderPlaceModel?> =
        moshi.adapter(InitializeOrderPlaceModel::class.java, emptySet(), "returnPlace")

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(InitializeOrderRequestBody)") }

    override fun fromJson(reader: JsonReader): InitializeOrderRequestBody {
        var chooseSeat: Int? = null
        var disability: Int? = null
        var isTwoWay: Int? = null
        var outBoundPlace: InitializeOrderPlaceModel? = null
        var returnPlace: InitializeOrderPlaceModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    chooseSeat = intAdapter.fromJson(reader)
                    if (chooseSeat == null) {
                        throw Util.unexpectedNull("chooseSeat", "choose_seat", reader)
                    }
                }

                1 ->
                    disability = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disability", "disability", reader)

                2 ->
                    isTwoWay = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isTwoWay", "is_two_way", reader)

                3 ->
                    outBoundPlace = initializeOrderPlaceModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outBoundPlace", "outbound_place", reader)

                // return_place has no null check, so a missing key and an explicit null both leave
                // it null in the built body.
                4 -> returnPlace = nullableInitializeOrderPlaceModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: InitializeOrderRequestBody
        // Required fields are checked in declaration order, so if both choose_seat and disability
        // are absent only choose_seat is reported.
        if (chooseSeat == null) {
            throw Util.missingProperty("chooseSeat", "choose_seat", reader)
        } else if (disability == null) {
            throw Util.missingProperty("disability", "disability", reader)
        } else if (isTwoWay == null) {
            throw Util.missingProperty("isTwoWay", "is_two_way", reader)
        } else if (outBoundPlace == null) {
            throw Util.missingProperty("outBoundPlace", "outbound_place", reader)
        } else {
            result = InitializeOrderRequestBody(chooseSeat, disability, isTwoWay, outBoundPlace, returnPlace)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: InitializeOrderRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choose_seat")
        intAdapter.toJson(writer, value_.chooseSeat)
        writer.name("disability")
        intAdapter.toJson(writer, value_.disability)
        writer.name("is_two_way")
        intAdapter.toJson(writer, value_.isTwoWay)
        writer.name("outbound_place")
        initializeOrderPlaceModelAdapter.toJson(writer, value_.outBoundPlace)
        writer.name("return_place")
        // Whether a null return_place shows up in the output as an explicit null depends on the
        // writer's serializeNulls setting.
        nullableInitializeOrderPlaceModelAdapter.toJson(writer, value_.returnPlace)
        writer.endObject()
    }
}
