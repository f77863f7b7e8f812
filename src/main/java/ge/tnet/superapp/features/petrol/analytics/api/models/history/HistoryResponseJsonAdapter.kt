/*
 * Reads and writes HistoryResponse JSON using Moshi's streaming API. All four period summaries go
 * through one LastNDaysDataResponse adapter. The history array goes through a List adapter built
 * from a parameterized type, which hands each element to the adapter Moshi supplies for
 * HistoryItemResponse. fromJson fills nullable locals in a single pass, rejects explicit nulls
 * immediately and reports absent keys after the object closes; toJson emits all five keys in a
 * fixed order.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "CanBeVal",
    "LocalVariableName", "PropertyName", "EnumEntryName", "ClassName", "MemberVisibilityCanBePrivate",
    "SimplifiableCallChain", "NAME_SHADOWING", "DEPRECATION", "RemoveRedundantBackticks",
    "ConstPropertyName", "LiftReturnOrAssignment", "PropertyName", "RedundantExplicitType",
    "LocalVariableName", "SpellCheckingInspection", "LocalVariableName")
public class HistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryResponse>() {
    /**
     * The index in this list is what selectName returns; "all" is index 3 and fills everyDayData.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "last_7_days", 
        "last_30_days", 
        "last_3_months", 
        "all", 
        "history"
    )

    /**
     * A single instance serves lastSevenDays, lastThirtyDays, lastThreeMonths and everyDayData,
     * since all four share one type.
     */
    private val lastNDaysDataResponseAdapter: JsonAdapter<LastNDaysDataResponse> =
        moshi.adapter(LastNDaysDataResponse::class.java, emptySet(), "lastSevenDays")

    /**
     * Types.newParameterizedType keeps the element type HistoryItemResponse, which a plain
     * List::class.java would lose to erasure. Because every array element passes through the item
     * adapter, one invalid item fails the whole response.
     */
    private val listOfHistoryItemResponseAdapter: JsonAdapter<List<HistoryItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HistoryItemResponse::class.java),
        emptySet(), "history")

    public override fun toString(): String = "GeneratedJsonAdapter(HistoryResponse)"

    public override fun fromJson(reader: JsonReader): HistoryResponse {
        var lastSevenDays: LastNDaysDataResponse? = null
        var lastThirtyDays: LastNDaysDataResponse? = null
        var lastThreeMonths: LastNDaysDataResponse? = null
        var everyDayData: LastNDaysDataResponse? = null
        var history: List<HistoryItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lastSevenDays = lastNDaysDataResponseAdapter.fromJson(reader)
                    // A key sent as null fails immediately, before any later keys are read.
                    if (lastSevenDays == null) {
                        throw unexpectedNull("lastSevenDays", "last_7_days", reader)
                    }
                }

                1 -> {
                    lastThirtyDays = lastNDaysDataResponseAdapter.fromJson(reader)
                    if (lastThirtyDays == null) {
                        throw unexpectedNull("lastThirtyDays", "last_30_days", reader)
                    }
                }

                2 -> {
                    lastThreeMonths = lastNDaysDataResponseAdapter.fromJson(reader)
                    if (lastThreeMonths == null) {
                        throw unexpectedNull("lastThreeMonths", "last_3_months", reader)
                    }
                }

                3 -> {
                    everyDayData = lastNDaysDataResponseAdapter.fromJson(reader)
                    if (everyDayData == null) {
                        throw unexpectedNull("everyDayData", "all", reader)
                    }
                }

                4 -> {
                    // An empty JSON array yields an empty list and passes; only a null value or a
                    // missing key fails.
                    history = listOfHistoryItemResponseAdapter.fromJson(reader)
                    if (history == null) {
                        throw unexpectedNull("history", "history", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so when several keys are absent, only the first
        // one is reported, for example last_7_days.
        if (lastSevenDays == null) {
            throw missingProperty("lastSevenDays", "last_7_days", reader)
        }
        if (lastThirtyDays == null) {
            throw missingProperty("lastThirtyDays", "last_30_days", reader)
        }
        if (lastThreeMonths == null) {
            throw missingProperty("lastThreeMonths", "last_3_months", reader)
        }
        if (everyDayData == null) {
            throw missingProperty("everyDayData", "all", reader)
        }
        if (history == null) {
            throw missingProperty("history", "history", reader)
        }
        // All five locals are proven non-null above, so they smart-cast into the constructor
        // without extra checks.
        return HistoryResponse(
            lastSevenDays = lastSevenDays,
            lastThirtyDays = lastThirtyDays,
            lastThreeMonths = lastThreeMonths,
            everyDayData = everyDayData,
            history = history,
        )
    }

    /**
     * Null input throws instead of producing JSON null; wrap the adapter with nullSafe() where a
     * null response must be written.
     */
    public override fun toJson(writer: JsonWriter, value_: HistoryResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order stays fixed no matter what order the keys were read in.
        writer.beginObject()
        writer.name("last_7_days")
        lastNDaysDataResponseAdapter.toJson(writer, value_.lastSevenDays)
        writer.name("last_30_days")
        lastNDaysDataResponseAdapter.toJson(writer, value_.lastThirtyDays)
        writer.name("last_3_months")
        lastNDaysDataResponseAdapter.toJson(writer, value_.lastThreeMonths)
        writer.name("all")
        lastNDaysDataResponseAdapter.toJson(writer, value_.everyDayData)
        writer.name("history")
        listOfHistoryItemResponseAdapter.toJson(writer, value_.history)
        writer.endObject()
    }
}
