package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * This adapter maps StationAPIModel. id, number, name and filterCode are all required.
 */
public class StationAPIModelJsonAdapter(
    moshi: y_2,
) : k_2<StationAPIModel>() {
    /**
     * The indices 0 to 3 in fromJson follow this key order.
     */
    private val options: p_2.a_2 = p_2.a_2.a("id", "number", "name", "filterCode")

    /**
     * The String adapter is shared by id and name, and the Int adapter by number and filterCode.
     */
    private val stringAdapter: k_2<String> = moshi.c(String::class.java, emptySet(),
            "id")

    private val intAdapter: k_2<Int> = moshi.c(Int::class.java,
            emptySet(), "number")

    /**
     * 37 is 21 prefix characters, 15 for the name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("StationAPIModel").append(')') }

    /**
     * Nullable locals let the checks after the loop tell which key was never read.
     */
    public override fun fromJson(reader: p_2): StationAPIModel {
        var id: String? = null
        var number: Int? = null
        var name: String? = null
        var filterCode: Int? = null
        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw c_2.l("id", "id", reader)
                // An explicit null for an Int key throws instead of defaulting to zero.
                1 -> number = intAdapter.fromJson(reader) ?: throw c_2.l("number",
                        "number", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw c_2.l("name", "name",
                        reader)
                3 -> filterCode = intAdapter.fromJson(reader) ?: throw c_2.l("filterCode",
                        "filterCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.v()
                    reader.x()
                }
            }
        }
        reader.d()
        return StationAPIModel(
            id = id ?: throw c_2.g("id", "id", reader),
            number = number ?: throw c_2.g("number", "number", reader),
            name = name ?: throw c_2.g("name", "name", reader),
            filterCode = filterCode ?: throw c_2.g("filterCode", "filterCode", reader)
        )
    }

    /**
     * Null input throws. The output always has all four keys in this order.
     */
    public override fun toJson(writer: u_2, value_: StationAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("number")
        intAdapter.toJson(writer, value_.number)
        writer.g("name")
        stringAdapter.toJson(writer, value_.name)
        writer.g("filterCode")
        intAdapter.toJson(writer, value_.filterCode)
        writer.e()
    }
}
