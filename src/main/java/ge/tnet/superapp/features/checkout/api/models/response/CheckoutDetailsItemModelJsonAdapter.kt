/*
 * Reads and writes CheckoutDetailsItemModel values through Moshi's PolymorphicJsonAdapterFactory,
 * which reads the "type" string in each JSON object and hands the object to the adapter of the
 * matching section subtype. fromJson and toJson both delegate to one adapter built in the
 * constructor. The five labels registered there must match the strings the server sends, and no
 * default value is set, so a label that isn't registered fails to decode.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class CheckoutDetailsItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutDetailsItemModel>() {
    // Picks the section subtype by the "type" label in the JSON object
    private val runtimeAdapter: JsonAdapter<CheckoutDetailsItemModel> =
        PolymorphicJsonAdapterFactory
            .of(CheckoutDetailsItemModel::class.java, "type")
            .withSubtype(
                CheckoutDetailsItemModel.CheckoutAdditionalDataSectionModel::class.java,
                "payment_details"
            ).withSubtype(
                CheckoutDetailsItemModel.ZenreVelItemsSectionModel::class.java,
                "checkout_departure_items"
            ).withSubtype(
                CheckoutDetailsItemModel.CheckoutInfoSectionModel::class.java,
                "info_section"
            ).withSubtype(
                CheckoutDetailsItemModel.CheckoutInformationSectionModel::class.java,
                "checkout_information"
            ).withSubtype(
                CheckoutDetailsItemModel.CheckoutProductItemsSectionModel::class.java,
                "checkout_items"
            ).create(CheckoutDetailsItemModel::class.java, emptySet(), moshi) as JsonAdapter<CheckoutDetailsItemModel>

    /**
     * Example: {"type":"info_section","data":[]} comes back as CheckoutInfoSectionModel, whose own
     * adapter then reads icon, title and data.
     */
    override fun fromJson(reader: JsonReader): CheckoutDetailsItemModel? {
        return runtimeAdapter.fromJson(reader)
    }

    /**
     * Writing puts the subtype's label under "type" ahead of its fields, so the output can be read
     * back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDetailsItemModel?) {
        runtimeAdapter.toJson(writer, value)
    }
}
