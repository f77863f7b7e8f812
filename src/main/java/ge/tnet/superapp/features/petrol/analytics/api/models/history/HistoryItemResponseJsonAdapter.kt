/*
 * Converts between JSON objects and HistoryItemResponse using Moshi's streaming reader and writer.
 * fromJson walks the object once. It matches each key against the options table and hands the
 * value to a String, Double or PriceHistoryResponse adapter obtained from the Moshi instance at
 * construction, and skips any key not in the table. Values collect in nullable locals, so an
 * explicit null fails at once, while an absent key fails only after the object closes. toJson
 * writes all eight keys in one fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "CanBeVal",
    "LocalVariableName", "PropertyName", "EnumEntryName", "ClassName", "MemberVisibilityCanBePrivate",
    "SimplifiableCallChain", "NAME_SHADOWING", "DEPRECATION", "RemoveRedundantBackticks",
    "ConstPropertyName", "LiftReturnOrAssignment", "PropertyName", "RedundantExplicitType",
    "LocalVariableName", "SpellCheckingInspection", "LocalVariableName")
public class HistoryItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryItemResponse>() {
    /**
     * Position in this list is the index selectName returns, so "id" gives 0 and "created_at"
     * gives 7, matching the when branches below; reordering this list without the branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", 
        "price_history", 
        "name", 
        "liters", 
        "manual_sale", 
        "total_price", 
        "icon", 
        "created_at"
    )

    /**
     * One String adapter serves id, name, icon and createdAt; the name argument is just the first
     * property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val priceHistoryResponseAdapter: JsonAdapter<PriceHistoryResponse> =
        moshi.adapter(PriceHistoryResponse::class.java, emptySet(), "priceHistory")

    /**
     * Shared by liters, discountAmount and totalPrice.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "liters")

    public override fun toString(): String = "GeneratedJsonAdapter(HistoryItemResponse)"

    /**
     * Each branch simply reassigns its local, so if a key appears twice, the later value wins.
     */
    public override fun fromJson(reader: JsonReader): HistoryItemResponse {
        var id: String? = null
        var priceHistory: PriceHistoryResponse? = null
        var name: String? = null
        var liters: Double? = null
        var discountAmount: Double? = null
        var totalPrice: Double? = null
        var icon: String? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, and the message names both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    // The nested price_history value is consumed entirely by its own adapter
                    // before the loop reads the next key.
                    priceHistory = priceHistoryResponseAdapter.fromJson(reader)
                    if (priceHistory == null) {
                        throw unexpectedNull("priceHistory", "price_history", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    liters = doubleAdapter.fromJson(reader)
                    if (liters == null) {
                        throw unexpectedNull("liters", "liters", reader)
                    }
                }

                4 -> {
                    // The JSON key manual_sale lands in discountAmount, so an error for
                    // "manual_sale": null reports discountAmount and manual_sale together.
                    discountAmount = doubleAdapter.fromJson(reader)
                    if (discountAmount == null) {
                        throw unexpectedNull("discountAmount", "manual_sale", reader)
                    }
                }

                5 -> {
                    totalPrice = doubleAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw unexpectedNull("totalPrice", "total_price", reader)
                    }
                }

                6 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw unexpectedNull("icon", "icon", reader)
                    }
                }

                7 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    if (createdAt == null) {
                        throw unexpectedNull("createdAt", "created_at", reader)
                    }
                }
            }
        }
        // Presence is checked only after the whole object is read, since keys may arrive in any
        // order. The checks run in declaration order, so an object lacking both id and icon
        // reports only id.
        reader.endObject()
        if (id == null) {
            throw missingProperty("id", "id", reader)
        }
        if (priceHistory == null) {
            throw missingProperty("priceHistory", "price_history", reader)
        }
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }
        if (liters == null) {
            throw missingProperty("liters", "liters", reader)
        }
        if (discountAmount == null) {
            throw missingProperty("discountAmount", "manual_sale", reader)
        }
        if (totalPrice == null) {
            throw missingProperty("totalPrice", "total_price", reader)
        }
        if (icon == null) {
            throw missingProperty("icon", "icon", reader)
        }
        if (createdAt == null) {
            throw missingProperty("createdAt", "created_at", reader)
        }
        // Each local is non-null after the checks above, so Kotlin smart-casts them straight into
        // the constructor.
        return HistoryItemResponse(
            id = id,
            priceHistory = priceHistory,
            name = name,
            liters = liters,
            discountAmount = discountAmount,
            totalPrice = totalPrice,
            icon = icon,
            createdAt = createdAt,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; a caller that must write nullable
     * values wraps this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: HistoryItemResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same JSON names as in options, so this output can be read back
        // by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("price_history")
        priceHistoryResponseAdapter.toJson(writer, value_.priceHistory)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("liters")
        doubleAdapter.toJson(writer, value_.liters)
        writer.name("manual_sale")
        doubleAdapter.toJson(writer, value_.discountAmount)
        writer.name("total_price")
        doubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
