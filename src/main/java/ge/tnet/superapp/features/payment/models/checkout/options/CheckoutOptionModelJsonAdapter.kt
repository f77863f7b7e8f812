package ge.tnet.superapp.features.payment.models.checkout.options

import oj.JsonAdapter
import oj.JsonReader
import oj.JsonWriter
import oj.Moshi
import pn0.EmptySet
import qj.Util

class CheckoutOptionModelJsonAdapter (
    moshi: Moshi
) : JsonAdapter<CheckoutOptionModel>() {

    /**
     * A name's position here is the index matched in fromJson; for example, "price" is 2 and
     * "description" is 7. Reordering the names breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("id", "type", "price", "title", "min", "max", "current", "description")

    /**
     * One String adapter serves id, title and description. The Int adapter below serves min, max
     * and current.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.c(String::class.java, EmptySet.F, "id")

    private val checkoutOptionTypeAdapter: JsonAdapter<CheckoutOptionType> = moshi.c(CheckoutOptionType::class.java, EmptySet.F, "type")

    /**
     * Looked up by the primitive type because price is a non-null Double.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.c(Double::class.javaPrimitiveType!!, EmptySet.F, "price")

    private val intAdapter: JsonAdapter<Int> = moshi.c(Integer.TYPE, EmptySet.F, "min")

    override fun toString(): String = "GeneratedJsonAdapter(${"CheckoutOptionModel"})"

    /**
     * Fields may come in any order; a repeated key overwrites the earlier value. Each field that
     * is present is rejected at once if it is an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): CheckoutOptionModel {
        reader.b()
        var id: String? = null
        var type: CheckoutOptionType? = null
        var price: Double? = null
        var title: String? = null
        var min: Int? = null
        var max: Int? = null
        var current: Int? = null
        var description: String? = null
        while (reader.f()) {
            when (reader.t(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.v()
                    reader.x()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.l("id", "id", reader)
                    }
                }

                1 -> {
                    type = checkoutOptionTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.l("type", "type", reader)
                    }
                }

                2 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.l("price", "price", reader)
                    }
                }

                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.l("title", "title", reader)
                    }
                }

                4 -> {
                    min = intAdapter.fromJson(reader)
                    if (min == null) {
                        throw Util.l("min", "min", reader)
                    }
                }

                5 -> {
                    max = intAdapter.fromJson(reader)
                    if (max == null) {
                        throw Util.l("max", "max", reader)
                    }
                }

                6 -> {
                    current = intAdapter.fromJson(reader)
                    if (current == null) {
                        throw Util.l("current", "current", reader)
                    }
                }

                7 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.l("description", "description", reader)
                    }
                }
            }
        }

        reader.d()
        // Missing fields are checked in declaration order, so only the first absent one is
        // reported.
        if (id == null) {
            throw Util.g("id", "id", reader)
        } else if (type == null) {
            throw Util.g("type", "type", reader)
        } else if (price == null) {
            throw Util.g("price", "price", reader)
        } else if (title == null) {
            throw Util.g("title", "title", reader)
        } else if (min == null) {
            throw Util.g("min", "min", reader)
        } else if (max == null) {
            throw Util.g("max", "max", reader)
        } else if (current == null) {
            throw Util.g("current", "current", reader)
        } else if (description == null) {
            throw Util.g("description", "description", reader)
        } else {
            // No range check between min, current and max is made here. Values are passed through
            // as read.
            return CheckoutOptionModel(
                id = id,
                type = type,
                price = price,
                title = title,
                min = min,
                max = max,
                current = current,
                description = description
            )
        }
    }

    /**
     * Writes all eight keys in declaration order. A null value throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutOptionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.g("id")
        stringAdapter.toJson(writer, value_.id)
        writer.g("type")
        checkoutOptionTypeAdapter.toJson(writer, value_.type)
        writer.g("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.g("title")
        stringAdapter.toJson(writer, value_.title)
        writer.g("min")
        intAdapter.toJson(writer, value_.min)
        writer.g("max")
        intAdapter.toJson(writer, value_.max)
        writer.g("current")
        intAdapter.toJson(writer, value_.current)
        writer.g("description")
        stringAdapter.toJson(writer, value_.description)
        writer.e()
    }
}
