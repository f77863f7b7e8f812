/*
 * Reads and writes the top-level petrol analytics object, mapping the JSON key last_update_date to
 * lastUpdateDate and delegating the banner and the trends list to adapters taken from Moshi. In
 * fromJson, last_update_date and trends must be present and non-null. The banner may be absent or
 * null, and both cases give null. Unknown keys are skipped. toJson writes all three keys in a
 * fixed order and rejects a null model.
 */
package ge.tnet.superapp.features.petrol.analytics.api.models.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("ktlint:standard:no-blank-line-before-rbrace", "ktlint:standard:function-signature")
public class PetrolAnalyticsAPIModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PetrolAnalyticsAPIModel>() {
    /**
     * Indexes follow this order, and the first entry is the JSON spelling, not the Kotlin property
     * name.
     */
    private val options: Options = Options.of("last_update_date", "banner", "trends")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "lastUpdateDate",
    )

    /**
     * Declared nullable, so a null banner is passed straight through in both directions.
     */
    private val nullablePetrolBannerAPIModelAdapter: JsonAdapter<PetrolBannerAPIModel?> =
        moshi.adapter(
            PetrolBannerAPIModel::class.java,
            emptySet(),
            "banner",
        )

    /**
     * Built from a parameterized List type so that Moshi knows the element type and picks the
     * trends item adapter for each entry.
     */
    private val listOfPetrolAnalyticsTrendsAPIModelAdapter: JsonAdapter<List<PetrolAnalyticsTrendsAPIModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PetrolAnalyticsTrendsAPIModel::class.java,
            ),
            emptySet(),
            "trends",
        )

    public override fun toString(): String = "GeneratedJsonAdapter(${"PetrolAnalyticsAPIModel"})"

    public override fun fromJson(reader: JsonReader): PetrolAnalyticsAPIModel {
        var lastUpdateDate: String? = null
        var banner: PetrolBannerAPIModel? = null
        var trends: List<PetrolAnalyticsTrendsAPIModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both names, for example lastUpdateDate and
                // last_update_date.
                0 ->
                    lastUpdateDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "lastUpdateDate",
                        "last_update_date",
                        reader,
                    )
                // This has no null check. A JSON null or a missing banner key both leave banner as
                // null.
                1 -> banner = nullablePetrolBannerAPIModelAdapter.fromJson(reader)
                // An empty array gives an empty list, which is accepted. Only null is rejected.
                2 ->
                    trends = listOfPetrolAnalyticsTrendsAPIModelAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "trends",
                            "trends",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the other two fields, banner needs no presence check.
        return PetrolAnalyticsAPIModel(
            lastUpdateDate = lastUpdateDate ?: throw missingProperty(
                "lastUpdateDate",
                "last_update_date",
                reader,
            ),
            banner = banner,
            trends = trends ?: throw missingProperty("trends", "trends", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: PetrolAnalyticsAPIModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_update_date")
        stringAdapter.toJson(writer, value_.lastUpdateDate)
        writer.name("banner")
        // The banner key is written even when the banner is null.
        nullablePetrolBannerAPIModelAdapter.toJson(writer, value_.banner)
        writer.name("trends")
        listOfPetrolAnalyticsTrendsAPIModelAdapter.toJson(writer, value_.trends)
        writer.endObject()
    }
}
