package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * Unlike the other adapters here, this one lets selected be null.
 */
public class StationsAPIModelJsonAdapter(
    moshi: y_2,
) : k_2<StationsAPIModel>() {
    private val options: p_2.a_2 = p_2.a_2.a("selected", "popular")

    private val nullableStationAPIModelAdapter: k_2<StationAPIModel?> =
            moshi.c(StationAPIModel::class.java, emptySet(), "selected")

    private val listOfStationAPIModelAdapter: k_2<List<StationAPIModel>> =
            moshi.c(b0_2.d(List::class.java, StationAPIModel::class.java),
            emptySet(), "popular")

    /**
     * 38 is 21 prefix characters, 16 for the name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("StationsAPIModel").append(')') }

    public override fun fromJson(reader: p_2): StationsAPIModel {
        var selected: StationAPIModel? = null
        var popular: List<StationAPIModel>? = null
        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                // There is no throw here, so a null or missing selected becomes a null property.
                0 -> selected = nullableStationAPIModelAdapter.fromJson(reader)
                // popular must be a non-null list, though an empty list passes.
                1 -> popular = listOfStationAPIModelAdapter.fromJson(reader) ?: throw
                        c_2.l("popular", "popular", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.v()
                    reader.x()
                }
            }
        }
        reader.d()
        // selected needs no check because its local already defaults to null.
        return StationsAPIModel(
            selected = selected,
            popular = popular ?: throw c_2.g("popular", "popular", reader)
        )
    }

    public override fun toJson(writer: u_2, value_: StationsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("selected")
        // The selected key is always written, and the value is handed to the adapter even when
        // null.
        nullableStationAPIModelAdapter.toJson(writer, value_.selected)
        writer.g("popular")
        listOfStationAPIModelAdapter.toJson(writer, value_.popular)
        writer.e()
    }
}
