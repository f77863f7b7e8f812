/*
 * Decodes and encodes the sealed FormSectionValue family through one polymorphic adapter keyed on
 * the JSON "type" string. It maps eight labels to subtypes and any other label to Unknown.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Picks the [FormSectionValue] subtype from the `"type"` field; unrecognised types decode to
 * [FormSectionValue.Unknown].
 */
class FormSectionValueJsonAdapter(moshi: Moshi) : JsonAdapter<FormSectionValue>() {

    /**
     * Built once per instance from the Moshi passed in. Each registered subtype's adapter comes
     * from that same Moshi. The factory's create result is untyped, hence the cast.
     */
    private val runtimeAdapter: JsonAdapter<FormSectionValue> =
        PolymorphicJsonAdapterFactory.of(FormSectionValue::class.java, "type")
            .withSubtype(FormSectionValue.DatePicker::class.java, "date_picker")
            .withSubtype(FormSectionValue.FilePicker::class.java, "file_picker")
            .withSubtype(FormSectionValue.Input::class.java, "input")
            .withSubtype(FormSectionValue.LinkButton::class.java, "link_button")
            .withSubtype(FormSectionValue.RadioGroup::class.java, "radio_group")
            .withSubtype(FormSectionValue.TextArea::class.java, "textarea")
            .withSubtype(FormSectionValue.TimePicker::class.java, "time_picker")
            .withSubtype(FormSectionValue.Toggle::class.java, "toggle")
            .withDefaultValue(FormSectionValue.Unknown)
            .create(FormSectionValue::class.java, emptySet(), moshi) as JsonAdapter<FormSectionValue>

    /**
     * Delegates wholesale, so an object whose type is, say, "slider" yields Unknown rather than
     * failing.
     */
    override fun fromJson(reader: JsonReader): FormSectionValue? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value_: FormSectionValue?) {
        runtimeAdapter.toJson(writer, value_)
    }
}
