/*
 * Converts an order-details form response between JSON and OrderDetailsFormResponse, whose only
 * property is a list of Step objects under the "steps" key. Reading walks the object's keys, hands
 * the "steps" array to a list adapter built from the supplied Moshi instance, and drops every
 * other key. Writing emits just that one key. A "steps" key that is absent or set to JSON null
 * makes reading fail rather than yield a default.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailsFormResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsFormResponse>() {

    /**
     * selectName returns a key's position in this list, so index 0 in fromJson means "steps" and
     * -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("steps")

    /**
     * The element adapter comes from Moshi, so each Step is decoded by whatever adapter is
     * registered for Step.
     */
    private val listOfStepAdapter: JsonAdapter<List<Step>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Step::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader): OrderDetailsFormResponse {
        var steps: List<Step>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    steps = listOfStepAdapter.fromJson(reader)
                    if (steps == null) {
                        throw Util.unexpectedNull("steps", "steps", reader)
                    }
                }

                -1 -> {
                    // Both the name and its value must be skipped to leave the reader on the next
                    // key. For {"steps":[],"x":1}, "x" is dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so a missing "steps" is reported once the whole object
        // has been read.
        return OrderDetailsFormResponse(
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader)
        )
    }

    /**
     * A null value is rejected outright; callers that need to write null must use the nullSafe()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDetailsFormResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("steps")
        listOfStepAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsFormResponse)"
}
