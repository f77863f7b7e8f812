/*
 * Converts between a JSON object and SearchItemModel using a Moshi JsonReader and JsonWriter. The
 * options table gives each JSON key a numeric index. fromJson matches keys against that table and
 * hands each value to a per-type adapter, resolved once from the Moshi instance; it builds the
 * model after the object closes. Only id and title are required, and the other ten properties fall
 * back to null. toJson writes the same twelve keys in table order, so the table, the branches in
 * fromJson and the writer sequence must stay aligned.
 */
package ge.tnet.superapp.features.payments.models.merchants.response.search

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.navigation.models.payments.DebtModel
import ge.tnet.superapp.core.navigation.models.payments.GroupsType
import ge.tnet.superapp.features.home.api.models.dashboard.DashboardSectionItemBadgeApiModel
import ge.tnet.superapp.features.payments.models.merchants.SearchGroupModel
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsAdditionalDataModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class SearchItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchItemModel>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is "id" and 11 is
     * "badge", matching the branches in fromJson. Keys mix snake_case with the camelCase
     * "abonentCode", and each must match the wire name exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "title",
        "is_templateable",
        "image",
        "additional_data",
        "debt",
        "is_vehicle",
        "description",
        "abonentCode",
        "group",
        "badge",
    )

    /**
     * Shared by id and title; if it yields null for a JSON null, fromJson turns that into an
     * unexpectedNull error instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")

    private val nullableGroupsTypeAdapter: JsonAdapter<GroupsType?> =
        moshi.adapter<GroupsType?>(GroupsType::class.java, emptySet<Annotation>(), "type")

    /**
     * The boxed Boolean type lets a JSON null decode to null; this adapter is shared by
     * is_templateable and is_vehicle.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation>(), "isTemplateable")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet<Annotation>(), "image")

    private val nullablePaymentsAdditionalDataModelAdapter:
            JsonAdapter<PaymentsAdditionalDataModel?> =
        moshi.adapter<PaymentsAdditionalDataModel?>(
            PaymentsAdditionalDataModel::class.java, emptySet<Annotation>(), "additionalData"
        )

    private val nullableDebtModelAdapter: JsonAdapter<DebtModel?> =
        moshi.adapter<DebtModel?>(DebtModel::class.java, emptySet<Annotation>(), "debt")

    /**
     * Shared by description and abonentCode, both optional.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "description")

    private val nullableSearchGroupModelAdapter: JsonAdapter<SearchGroupModel?> =
        moshi.adapter<SearchGroupModel?>(SearchGroupModel::class.java, emptySet<Annotation>(), "group")

    private val nullableDashboardSectionItemBadgeApiModelAdapter:
            JsonAdapter<DashboardSectionItemBadgeApiModel?> =
        moshi.adapter<DashboardSectionItemBadgeApiModel?>(
            DashboardSectionItemBadgeApiModel::class.java, emptySet<Annotation>(), "badge"
        )

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "SearchItemModel"
     * and 1 for ")".
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")

            append("SearchItemModel")

            append(')')
        }

    override fun fromJson(reader: JsonReader): SearchItemModel {
        // Each property starts null, so after the loop a null id or title means the key never
        // appeared; a key seen twice keeps its last value.
        var id: String? = null
        var type: GroupsType? = null
        var title: String? = null
        var isTemplateable: Boolean? = null
        var image: ImageModel? = null
        var additionalData: PaymentsAdditionalDataModel? = null
        var debt: DebtModel? = null
        var isVehicle: Boolean? = null
        var description: String? = null
        var abonentCode: String? = null
        var group: SearchGroupModel? = null
        var badge: DashboardSectionItemBadgeApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index; for an unknown name it
            // returns -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with unexpectedNull, which is a
                    // different error from an absent key; an absent key fails at construction
                    // below.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    type = nullableGroupsTypeAdapter.fromJson(reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }

                3 -> {
                    isTemplateable = nullableBooleanAdapter.fromJson(reader)
                }

                4 -> {
                    image = nullableImageModelAdapter.fromJson(reader)
                }

                5 -> {
                    additionalData = nullablePaymentsAdditionalDataModelAdapter.fromJson(reader)
                }

                6 -> {
                    debt = nullableDebtModelAdapter.fromJson(reader)
                }

                7 -> {
                    isVehicle = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    abonentCode = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    group = nullableSearchGroupModelAdapter.fromJson(reader)
                }

                11 -> {
                    badge = nullableDashboardSectionItemBadgeApiModelAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are dropped: the name must be skipped first because selectName
                    // left it unread, then its whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id or title throws missingProperty. For example, {"id":"5"} with no title
        // fails here, while {"id":"5","title":"x"} yields a model with every other field null.
        return SearchItemModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isTemplateable = isTemplateable,
            image = image,
            additionalData = additionalData,
            debt = debt,
            isVehicle = isVehicle,
            description = description,
            abonentCode = abonentCode,
            group = group,
            badge = badge,
        )
    }

    /**
     * Writes all twelve keys in options order. Null optional values go through the nullable
     * adapters, and whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SearchItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableGroupsTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("is_templateable")
        nullableBooleanAdapter.toJson(writer, value.isTemplateable)
        writer.name("image")
        nullableImageModelAdapter.toJson(writer, value.image)
        writer.name("additional_data")
        nullablePaymentsAdditionalDataModelAdapter.toJson(writer, value.additionalData)
        writer.name("debt")
        nullableDebtModelAdapter.toJson(writer, value.debt)
        writer.name("is_vehicle")
        nullableBooleanAdapter.toJson(writer, value.isVehicle)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("abonentCode")
        nullableStringAdapter.toJson(writer, value.abonentCode)
        writer.name("group")
        nullableSearchGroupModelAdapter.toJson(writer, value.group)
        writer.name("badge")
        nullableDashboardSectionItemBadgeApiModelAdapter.toJson(writer, value.badge)
        writer.endObject()
    }
}
