package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.b0_2
import oj.k_2
import oj.p_2
import oj.u_2
import oj.y_2
import qj.c_2

/**
 * This adapter handles the today and tomorrow lists. Both must be present and non-null.
 */
public class SectionOptionsAPIModelJsonAdapter(
    moshi: y_2,
) : k_2<SectionOptionsAPIModel>() {
    private val options: p_2.a_2 = p_2.a_2.a("today", "tomorrow")

    /**
     * One list adapter is shared by both keys, since they have the same element type.
     */
    private val listOfSectionOptionItemAPIModelAdapter: k_2<List<SectionOptionItemAPIModel>> = moshi.c(b0_2.d(List::class.java, SectionOptionItemAPIModel::class.java), emptySet(), "today")

    /**
     * 44 is 21 prefix characters, 22 for the name and 1 for the bracket.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SectionOptionsAPIModel").append(')') }

    /**
     * A missing key stays null until the constructor call, where it throws.
     */
    public override fun fromJson(reader: p_2): SectionOptionsAPIModel {
        var today: List<SectionOptionItemAPIModel>? = null
        var tomorrow: List<SectionOptionItemAPIModel>? = null
        reader.b()
        while (reader.f()) {
            when (reader.t(options)) {
                // A null list throws here instead of becoming an empty list.
                0 -> today = listOfSectionOptionItemAPIModelAdapter.fromJson(reader) ?: throw
                        c_2.l("today", "today", reader)
                1 -> tomorrow = listOfSectionOptionItemAPIModelAdapter.fromJson(reader) ?: throw
                        c_2.l("tomorrow", "tomorrow", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.v()
                    reader.x()
                }
            }
        }
        reader.d()
        return SectionOptionsAPIModel(
            today = today ?: throw c_2.g("today", "today", reader),
            tomorrow = tomorrow ?: throw c_2.g("tomorrow", "tomorrow", reader)
        )
    }

    /**
     * Null input throws. Today is always written before tomorrow.
     */
    public override fun toJson(writer: u_2, value_: SectionOptionsAPIModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("today")
        listOfSectionOptionItemAPIModelAdapter.toJson(writer, value_.today)
        writer.g("tomorrow")
        listOfSectionOptionItemAPIModelAdapter.toJson(writer, value_.tomorrow)
        writer.e()
    }
}
