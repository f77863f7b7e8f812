/*
 * Converts Step to and from a JSON object keyed "id", "title", "analytics_screen_name" and
 * "form_sections". Reading collects each key into a nullable local in whatever order the keys
 * appear, ignores unknown keys, and builds the Step after the object closes. A key sent as JSON
 * null fails on the spot, while a missing key fails when the Step is built. Writing emits all four
 * keys in a fixed order.
 */
package ge.tnet.superapp.features.wowchy.api.model.response.orderDetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StepJsonAdapter(moshi: Moshi) : JsonAdapter<Step>() {

    /**
     * The indexes 0 to 3 used in fromJson follow this order exactly.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "analytics_screen_name", "form_sections")

    /**
     * Shared by id, title and analytics_screen_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Decodes the form_sections array, leaving each element to Moshi's adapter for FormSection.
     */
    private val listOfFormSectionAdapter: JsonAdapter<List<FormSection>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FormSection::class.java),
        emptySet(),
        "formSections"
    )

    /**
     * A repeated key keeps its last value. An empty "form_sections" array is accepted and gives an
     * empty list, since only null is rejected.
     */
    override fun fromJson(reader: JsonReader): Step {
        var id: String? = null
        var title: String? = null
        var analyticsScreenName: String? = null
        var formSections: List<FormSection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                2 -> {
                    analyticsScreenName = stringAdapter.fromJson(reader)
                    if (analyticsScreenName == null) {
                        throw Util.unexpectedNull(
                            "analyticsScreenName",
                            "analytics_screen_name",
                            reader
                        )
                    }
                }

                3 -> {
                    formSections = listOfFormSectionAdapter.fromJson(reader)
                    if (formSections == null) {
                        throw Util.unexpectedNull(
                            "formSections",
                            "form_sections",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Skipping both name and value keeps the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing, the error names
        // id first, then title, and so on.
        return Step(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            analyticsScreenName = analyticsScreenName
                ?: throw Util.missingProperty(
                    "analyticsScreenName",
                    "analytics_screen_name",
                    reader
                ),
            formSections = formSections
                ?: throw Util.missingProperty(
                    "formSections",
                    "form_sections",
                    reader
                )
        )
    }

    /**
     * Non-null input is required; the four keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: Step?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("analytics_screen_name")
        stringAdapter.toJson(writer, value_.analyticsScreenName)
        writer.name("form_sections")
        listOfFormSectionAdapter.toJson(writer, value_.formSections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Step)"
}
