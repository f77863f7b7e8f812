/*
 * Decodes MelsaRixResponse by the value of its "type" field: "group" gives GroupContentModel and
 * "template" gives TemplateContentModel. The body is then read by that subtype's adapter from the
 * same Moshi instance.
 */
package get.tnet.superapp.features.groups.and.templates.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class MelsaRixResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MelsaRixResponse>() {
    // Picks the subtype from the "type" field of the JSON object.
    private val delegate: JsonAdapter<MelsaRixResponse> = PolymorphicJsonAdapterFactory.of(MelsaRixResponse::class.java, "type")
        .withSubtype(MelsaRixResponse.GroupContentModel::class.java, "group")
        .withSubtype(MelsaRixResponse.TemplateContentModel::class.java, "template")
        .create(MelsaRixResponse::class.java, emptySet(), moshi) as JsonAdapter<MelsaRixResponse>

    /**
     * A value whose class is neither registered subtype makes the delegate throw.
     */
    override fun toJson(writer: JsonWriter, value: MelsaRixResponse?) {
        delegate.toJson(writer, value)
    }

    /**
     * A type label other than group or template makes decoding throw rather than return null.
     */
    override fun fromJson(reader: JsonReader): MelsaRixResponse? {
        return delegate.fromJson(reader)
    }
}
