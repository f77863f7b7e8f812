package ge.tnet.superapp.features.railway.api.model.dashboard

import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * This adapter reads and writes SectionOptionItemModel. Every key must be present and non-null.
 */
public class SectionOptionItemModelJsonAdapter(
    moshi: y_2,
) : k_2<SectionOptionItemModel>() {
    /**
     * The key order here sets the indices 0 to 4 matched in fromJson, so reordering the keys means
     * changing both.
     */
    private val options: p_2.a_2 = p_2.a_2.a("id", "from", "to", "value", "colors")

    /**
     * One String adapter serves id, from and to. The "id" label is only the name given when it is
     * created.
     */
    private val stringAdapter: k_2<String> = moshi.c(String::class.java,
            emptySet(), "id")

    private val intAdapter: k_2<Int> = moshi.c(Int::class.java,
            emptySet(), "value")

    private val listOfThemeAPIModelAdapter: k_2<List<ThemeAPIModel>> =
            moshi.c(b0_2.d(List::class.java, ThemeAPIModel::class.java),
            emptySet(), "colors")

    /**
     * The capacity of 44 is the exact length: 21 for the prefix, 22 for the class name and 1 for
     * the bracket.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SectionOptionItemModel").append(')') }

    /**
     * Each local starts null so that a key absent from the input is caught after the loop. A
     * repeated key overwrites its earlier value.
     */
    public override fun fromJson(reader: p_2): SectionOptionItemModel {
        var id: String? = null
        var from: String? = null
        var to: String? = null
        var value: Int? = null
        var colors: List<ThemeAPIModel>? = null
        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                // A null from the adapter throws at once, apart from the absent-key check below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw c_2.l("id", "id",
                        reader)
                1 -> from = stringAdapter.fromJson(reader) ?: throw c_2.l("from", "from",
                        reader)
                2 -> to = stringAdapter.fromJson(reader) ?: throw c_2.l("to", "to", reader)
                3 -> value = intAdapter.fromJson(reader) ?: throw c_2.l("value__", "value",
                        reader)
                4 -> colors = listOfThemeAPIModelAdapter.fromJson(reader) ?: throw
                        c_2.l("colors", "colors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.v()
                    reader.x()
                }
            }
        }
        reader.d()
        // A key that was never read leaves its local null, and the argument for it throws.
        return SectionOptionItemModel(
            id = id ?: throw c_2.g("id", "id", reader),
            from = from ?: throw c_2.g("from", "from", reader),
            to = to ?: throw c_2.g("to", "to", reader),
            value = value ?: throw c_2.g("value__", "value", reader),
            colors = colors ?: throw c_2.g("colors", "colors", reader)
        )
    }

    /**
     * Null input is rejected. The keys are always written in the same fixed order, whatever order
     * they were read in.
     */
    public override fun toJson(writer: u_2, value_: SectionOptionItemModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("from")
        stringAdapter.toJson(writer, value_.from)
        writer.g("to")
        stringAdapter.toJson(writer, value_.to)
        writer.g("value")
        intAdapter.toJson(writer, value_.value)
        writer.g("colors")
        listOfThemeAPIModelAdapter.toJson(writer, value_.colors)
        writer.e()
    }
}
