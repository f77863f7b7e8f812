/*
 * Reads and writes CheckoutInformationItemModel by delegating to a polymorphic adapter keyed on
 * the JSON "type" field. On read, the type label picks the subtype whose adapter parses the rest
 * of the object. On write, the runtime subtype of the value picks the label emitted under "type".
 * Four labels are registered, one per subtype, and with no fallback set, an unregistered label
 * fails the read.
 */
package ge.tnet.superapp.features.checkout.api.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class CheckoutInformationItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutInformationItemModel>() {

    private val runtimeAdapter = PolymorphicJsonAdapterFactory
        .of(CheckoutInformationItemModel::class.java, "type")
        .withSubtype(CheckoutInformationItemModel.AddressPickerModel::class.java, "shipping_address_picker")
        .withSubtype(CheckoutInformationItemModel.CardPickerModel::class.java, "card_picker")
        .withSubtype(CheckoutInformationItemModel.ReceiverInfoItemModel::class.java, "receiver_info_picker")
        .withSubtype(CheckoutInformationItemModel.ShippingDatePickerModel::class.java, "shipping_date_picker")
        .create(CheckoutInformationItemModel::class.java, emptySet(), moshi) as JsonAdapter<CheckoutInformationItemModel>

    override fun fromJson(reader: JsonReader): CheckoutInformationItemModel? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: CheckoutInformationItemModel?) {
        runtimeAdapter.toJson(writer, value)
    }
}
