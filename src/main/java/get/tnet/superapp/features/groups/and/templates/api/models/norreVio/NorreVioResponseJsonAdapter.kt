/*
 * Converts NorreVioResponse to and from JSON with Moshi, using one adapter per field type, each
 * looked up once at construction. fromJson scans the object and sends each known key, by its index
 * in options, into a nullable local, skipping unknown keys. Only after endObject does it check
 * that the six required fields arrived. toJson writes the nine fields in the same order as
 * options, through the same adapters.
 */
package get.tnet.superapp.features.groups.and.templates.api.models.norreVio

import app.payment.model.PaymentCategory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class NorreVioResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NorreVioResponse>() {
  /**
   * The index order here is the contract with the when branches in fromJson. For example, index 6
   * must stay data and index 8 must stay penalty_media_files.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "penalty_number", "amount",
      "payment_type", "last_discount_description", "last_pay_date", "data", "additional_data",
      "penalty_media_files")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the same String type as stringAdapter. The difference in nullability comes only
   * from fromJson, which applies no null check to amount and lastDiscountDescription, the two
   * fields that use this adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "amount")

  private val paymentTypeAdapter: JsonAdapter<PaymentCategory> =
      moshi.adapter(PaymentCategory::class.java, emptySet(), "paymentType")

  /**
   * Types.newParameterizedType builds the full List of PenaltyInformationModel type, so Moshi
   * resolves an element-aware adapter rather than a raw List one.
   */
  private val dataAdapter: JsonAdapter<List<PenaltyInformationModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PenaltyInformationModel::class.java),
      emptySet(), "data")

  private val additionalDataAdapter: JsonAdapter<NorreVioAdditionalDataModel> =
      moshi.adapter(NorreVioAdditionalDataModel::class.java, emptySet(), "additionalData")

  private val mediaItemsAdapter: JsonAdapter<List<CarPenaltyMediaItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarPenaltyMediaItem::class.java),
      emptySet(), "mediaItems")

  override fun fromJson(reader: JsonReader): NorreVioResponse {
    var id: String? = null
    var penaltyNumber: String? = null
    var amount: String? = null
    var paymentType: PaymentCategory? = null
    var lastDiscountDescription: String? = null
    var lastPayDate: String? = null
    var data_: List<PenaltyInformationModel>? = null
    var additionalData: NorreVioAdditionalDataModel? = null
    var mediaItems: List<CarPenaltyMediaItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Required fields reject an explicit JSON null as soon as it is read. For example,
      // "payment_type": null throws unexpectedNull even if every other key is valid, while
      // "amount": null simply leaves amount null.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 ->
            penaltyNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("penaltyNumber",
                "penalty_number", reader)
        2 -> amount = nullableStringAdapter.fromJson(reader)
        3 ->
            paymentType = paymentTypeAdapter.fromJson(reader) ?: throw unexpectedNull("paymentType",
                "payment_type", reader)
        4 -> lastDiscountDescription = nullableStringAdapter.fromJson(reader)
        5 ->
            lastPayDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastPayDate",
                "last_pay_date", reader)
        6 ->
            data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        7 ->
            additionalData = additionalDataAdapter.fromJson(reader) ?: throw unexpectedNull("additionalData",
                "additional_data", reader)
        // mediaItems stays null both when the key is absent and when it holds null. An empty JSON
        // array yields an empty list instead, so callers can meet two different empty states.
        8 -> mediaItems = mediaItemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never arrived throws missingProperty here. Fields are checked in
    // constructor order, so the first missing one is reported. Optional fields pass through
    // exactly as read.
    return NorreVioResponse(
        id = id ?: throw missingProperty("id", "id", reader),
        penaltyNumber = penaltyNumber ?: throw missingProperty("penaltyNumber", "penalty_number",
            reader),
        amount = amount,
        paymentType = paymentType ?: throw missingProperty("paymentType", "payment_type", reader),
        lastDiscountDescription = lastDiscountDescription,
        lastPayDate = lastPayDate ?: throw missingProperty("lastPayDate", "last_pay_date", reader),
        data = data_ ?: throw missingProperty("data_", "data", reader),
        additionalData = additionalData ?: throw missingProperty("additionalData",
            "additional_data", reader),
        mediaItems = mediaItems,
    )
  }

  override fun toJson(writer: JsonWriter, value_: NorreVioResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("penalty_number")
    stringAdapter.toJson(writer, value_.penaltyNumber)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("payment_type")
    paymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("last_discount_description")
    nullableStringAdapter.toJson(writer, value_.lastDiscountDescription)
    writer.name("last_pay_date")
    stringAdapter.toJson(writer, value_.lastPayDate)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("additional_data")
    additionalDataAdapter.toJson(writer, value_.additionalData)
    writer.name("penalty_media_files")
    mediaItemsAdapter.toJson(writer, value_.mediaItems)
    writer.endObject()
  }

  /**
   * The capacity of 41 covers the 38 characters appended: 21 for the prefix, 16 for the class name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NorreVioResponse").append(')') }
}
