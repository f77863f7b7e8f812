/*
 * Converts MenuModel to and from a JSON object with Moshi. At construction it fetches one delegate
 * adapter per field type from the supplied Moshi. fromJson streams the object's keys, matches each
 * against a fixed name table and stores the values in locals. It builds the model only after the
 * closing brace, so a required key that is absent anywhere in the object can still be reported.
 * toJson writes the same fields in the same order.
 */
package ge.tnet.superapp.features.home.api.models.menu

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionDestinationType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionItemType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class MenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MenuModel>() {
    /**
     * Order matters: selectName returns the position of the matched key, so 0 is "id" and 6 is
     * "link", and the when branches in fromJson rely on these indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "destination",
        "badges", "type", "image", "link")

    /**
     * Used for both id and title; the "id" argument only labels errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDashboardSectionDestinationTypeAdapter: JsonAdapter<DashboardSectionDestinationType?> =
        moshi.adapter(DashboardSectionDestinationType::class.java, emptySet(), "destination")

    /**
     * The parameterized type lets Moshi build a list adapter that reads each element with the
     * PromoBadgeAPIModel adapter.
     */
    private val listOfPromoBadgeAPIModelAdapter: JsonAdapter<List<PromoBadgeAPIModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PromoBadgeAPIModel::class.java), emptySet(), "badges")

    private val nullableDashboardSectionItemTypeAdapter: JsonAdapter<DashboardSectionItemType?> =
        moshi.adapter(DashboardSectionItemType::class.java, emptySet(), "type")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "image")

    private val nullableLinkAPIModelAdapter: JsonAdapter<LinkAPIModel?> = moshi.adapter(LinkAPIModel::class.java, emptySet(), "link")

    /**
     * Capacity 31 is exactly the label length: 21 for "GeneratedJsonAdapter(", 9 for "MenuModel"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MenuModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuModel {
        // Every local starts as null so that a key never seen can be detected after the loop; a
        // key repeated in the JSON overwrites the earlier value.
        var id: String? = null
        var title: String? = null
        var destination: DashboardSectionDestinationType? = null
        var badges: List<PromoBadgeAPIModel>? = null
        var type: DashboardSectionItemType? = null
        var image: ImageModel? = null
        var link: LinkAPIModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once with a
                    // JsonDataException carrying the reader path, instead of waiting for the
                    // missing-key check.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id",
                            reader)
                    }
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title",
                            reader)
                    }
                }

                // For nullable fields an absent key and an explicit null both end as null.
                2 -> destination = nullableDashboardSectionDestinationTypeAdapter.fromJson(reader)

                3 -> {
                    badges = listOfPromoBadgeAPIModelAdapter.fromJson(reader)
                    if (badges == null) {
                        throw Util.unexpectedNull("badges", "badges",
                            reader)
                    }
                }

                4 -> type = nullableDashboardSectionItemTypeAdapter.fromJson(reader)

                5 -> image = nullableImageModelAdapter.fromJson(reader)

                6 -> link = nullableLinkAPIModelAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The model is built and missing keys are reported only after the reader has consumed the
        // whole object.
        reader.endObject()

        // Example: {"id":"a","title":"b"} with no "badges" key fails here with missingProperty for
        // badges, even though id and title were read.
        return MenuModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            destination = destination,
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
            type = type,
            image = image,
            link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: MenuModel?) {
        // Null input is refused; a caller writing nullable values wraps the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in a fixed order, id first and link last, each followed by its
        // delegate adapter's output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("destination")
        nullableDashboardSectionDestinationTypeAdapter.toJson(writer, value_.destination)
        writer.name("badges")
        listOfPromoBadgeAPIModelAdapter.toJson(writer, value_.badges)
        writer.name("type")
        nullableDashboardSectionItemTypeAdapter.toJson(writer, value_.type)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, value_.image)
        writer.name("link")
        nullableLinkAPIModelAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
