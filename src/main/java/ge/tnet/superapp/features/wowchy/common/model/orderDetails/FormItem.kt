/*
 * Models the kinds of field in an order-details form as a sealed hierarchy and writes each kind to
 * an Android Parcel by hand. Every subclass carries the shared data key, span, validations and
 * triggers, plus its own display fields. Each writeToParcel is paired with a CREATOR whose
 * createFromParcel reads the same values in the same order. A Parcel stores no field names, so
 * changing one side without the other shifts every later read. Lists are stored as a count
 * followed by their elements, booleans as 0/1 ints, enums by name, and nullable nested objects
 * behind a 0/1 presence flag.
 */
package ge.tnet.superapp.features.wowchy.common.model.orderDetails

import android.os.Parcel
import android.os.Parcelable
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Trigger
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Validation
import kotlinx.parcelize.parcelableCreator

/**
 * The type property is fixed by each subclass in its super call and is never written to a parcel;
 * it is rebuilt from whichever subclass CREATOR is used. The other base properties are open and
 * overridden, so they sit in each data class's primary constructor and take part in its equals,
 * hashCode and copy.
 */
sealed class FormItem(
    val type: OrderDetailValueType,
    open val dataKey: String,
    open val span: Int,
    open val validations: List<Validation>,
    open val triggers: List<Trigger>
) : Parcelable {
    /**
     * Only value is nullable here; a null in any other string field read back from a parcel makes
     * the matching !! throw a NullPointerException.
     */
    data class FilePicker(
        val value: String?,
        val description: String,
        val placeholder: String,
        val imageUrl: String,
        val disabled: Boolean,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int,
    ) : FormItem(OrderDetailValueType.FILE_PICKER, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FilePicker> =
                object : Parcelable.Creator<FilePicker> {
                    override fun createFromParcel(parcel: Parcel): FilePicker {
                        // Reads in the exact order written by writeToParcel below: value,
                        // description, placeholder, imageUrl, disabled, dataKey, triggers,
                        // validations, span.
                        return FilePicker(
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            List(parcel.readInt()) {
                                // Triggers are written with their own writeToParcel and no
                                // class-name header, so they are read back through Trigger's
                                // creator directly. readParcelable would expect a class name first
                                // and misread the data.
                                parcelableCreator<Trigger>().createFromParcel(parcel)
                            },
                            List(parcel.readInt()) {
                                // readParcelable returns a nullable value, so the list is built as
                                // List<Validation?> and cast to the non-null type without checking
                                // its elements.
                                parcel.readParcelable<Validation>(FilePicker::class.java.classLoader)
                            } as List<Validation>,
                            parcel.readInt(),
                        )
                    }
                    // Required by Parcelable.Creator for building typed arrays; the slots start as
                    // null.
                    override fun newArray(size: Int): Array<FilePicker?> =
                        arrayOfNulls(size)
                }
        }
        /**
         * Zero declares that the flattened form holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null and readString returns it, so a null value survives the
            // round trip with no separate flag.
            parcel.writeString(value)
            parcel.writeString(description)
            parcel.writeString(placeholder)
            parcel.writeString(imageUrl)
            // Booleans travel as ints and are read back with != 0. For example, true writes 1, and
            // 1 != 0 gives true.
            parcel.writeInt(if (disabled) 1 else 0)
            parcel.writeString(dataKey)
            // The count comes before the elements so the reader can size List(count) { ... }. For
            // example, two triggers write 2 and then two flattened triggers, and the reader runs
            // its lambda twice.
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            // writeParcelable puts the class name before each validation, which readParcelable
            // needs together with the class loader to find the right creator.
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * Unlike Input, subType is not nullable here, so it is written without a presence flag.
     */
    data class LinkButton(
        val value: String?,
        val label: String,
        val disabled: Boolean,
        val subType: OrderDetailFormItemSubType,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int
    ) : FormItem(OrderDetailValueType.LINK_BUTTON, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LinkButton> = object : Parcelable.Creator<LinkButton> {
                override fun createFromParcel(parcel: Parcel): LinkButton {
                    // Read order: value, label, disabled, subType name, dataKey, triggers,
                    // validations, span.
                    return LinkButton(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        OrderDetailFormItemSubType.valueOf(
                            parcel.readString()!!
                        ),
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(LinkButton::class.java.classLoader)
                        } as List<Validation>,
                        parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<LinkButton?> =
                    arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(label)
            parcel.writeInt(if (disabled) 1 else 0)
            // The enum is stored by name rather than ordinal, so reading depends on the constant
            // names and not on their declaration order.
            parcel.writeString(subType.name)
            parcel.writeString(dataKey)
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * This has the fewest fields of all the subclasses: only a label beyond the shared properties,
     * with no value or disabled flag.
     */
    data class TimePicker(
        val label: String,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int
    ) : FormItem(OrderDetailValueType.TIME_PICKER, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimePicker> = object : Parcelable.Creator<TimePicker> {
                override fun createFromParcel(parcel: Parcel): TimePicker {
                    // Read order: label, dataKey, triggers, validations, span.
                    return TimePicker(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(TimePicker::class.java.classLoader)
                        } as List<Validation>,
                        parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<TimePicker?> =
                    arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(dataKey)
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * This is TimePicker's layout with an iconUrl string added after the label.
     */
    data class DatePicker(
        val label: String,
        val iconUrl: String,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int
    ) : FormItem(OrderDetailValueType.DATE_PICKER, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DatePicker> = object : Parcelable.Creator<DatePicker> {
                override fun createFromParcel(parcel: Parcel): DatePicker {
                    // Read order: label, iconUrl, dataKey, triggers, validations, span.
                    return DatePicker(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(DatePicker::class.java.classLoader)
                        } as List<Validation>,
                        parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<DatePicker?> =
                    arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeString(iconUrl)
            parcel.writeString(dataKey)
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * The parcel layout here differs from most siblings. The options list comes first, and span is
     * written before validations, which in turn come before triggers.
     */
    data class RadioGroup(
        val values: List<RadioGroupItem>,
        val disabled: Boolean,
        val requestOnChange: Boolean,
        override val dataKey: String,
        override val span: Int,
        override val validations: List<Validation>,
        override val triggers: List<Trigger>
    ) : FormItem(OrderDetailValueType.RADIO_GROUP, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RadioGroup> = object : Parcelable.Creator<RadioGroup> {
                override fun createFromParcel(parcel: Parcel): RadioGroup {
                    // Read order: values list, disabled, requestOnChange, dataKey, span,
                    // validations, triggers. It must mirror writeToParcel below, not the order
                    // used by FilePicker or Input.
                    return RadioGroup(
                        List(parcel.readInt()) {
                            // Each RadioGroupItem is written with its own writeToParcel and no
                            // class header, so it is read back through its creator directly.
                            parcelableCreator<RadioGroupItem>().createFromParcel(parcel)
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(RadioGroup::class.java.classLoader)
                        } as List<Validation>,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                    )
                }
                override fun newArray(size: Int): Array<RadioGroup?> =
                    arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // With an empty options list only the count 0 is written, and the reader builds an
            // empty list.
            parcel.writeInt(values.size)
            values.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(if (disabled) 1 else 0)
            parcel.writeInt(if (requestOnChange) 1 else 0)
            parcel.writeString(dataKey)
            parcel.writeInt(span)
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
        }
    }
    /**
     * This uses the same parcel layout as LinkButton without the subType entry.
     */
    data class TextArea(
        val value: String?,
        val label: String,
        val disabled: Boolean,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int
    ) : FormItem(OrderDetailValueType.TEXTAREA, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextArea> = object : Parcelable.Creator<TextArea> {
                override fun createFromParcel(parcel: Parcel): TextArea {
                    // Read order: value, label, disabled, dataKey, triggers, validations, span.
                    return TextArea(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(TextArea::class.java.classLoader)
                        } as List<Validation>,
                        parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<TextArea?> =
                    arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(label)
            parcel.writeInt(if (disabled) 1 else 0)
            parcel.writeString(dataKey)
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * subType is optional here, so its parcel entry is a 0/1 flag followed by the enum name only
     * when the flag is 1.
     */
    data class Input(
        val defaultValue: String?,
        val label: String,
        val disabled: Boolean,
        val subType: OrderDetailFormItemSubType?,
        override val dataKey: String,
        override val triggers: List<Trigger>,
        override val validations: List<Validation>,
        override val span: Int
    ) : FormItem(OrderDetailValueType.INPUT, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = object : Parcelable.Creator<Input> {
                override fun createFromParcel(parcel: Parcel): Input {
                    return Input(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) {
                            OrderDetailFormItemSubType.valueOf(
                                parcel.readString()!!
                            )
                        } else {
                            null
                        },
                        parcel.readString()!!,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(Input::class.java.classLoader)
                        } as List<Validation>,
                        parcel.readInt(),
                    )
                }
                override fun newArray(size: Int): Array<Input?> = arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(defaultValue)
            parcel.writeString(label)
            parcel.writeInt(if (disabled) 1 else 0)
            // This must stay in step with the conditional read in createFromParcel. Always writing
            // the name, or leaving out the flag, would shift dataKey and every field after it.
            if (subType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(subType.name)
            }
            parcel.writeString(dataKey)
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(span)
        }
    }
    /**
     * The parcel layout follows RadioGroup's tail order (span, then validations, then triggers),
     * and it adds an optional FormItemState behind a presence flag.
     */
    data class Toggle(
        val value: Boolean,
        val label: String,
        val imageUrl: String,
        val requestOnChange: Boolean,
        val disabled: Boolean,
        val state: FormItemState?,
        override val dataKey: String,
        override val span: Int,
        override val validations: List<Validation>,
        override val triggers: List<Trigger>
    ) : FormItem(OrderDetailValueType.TOGGLE, dataKey, span, validations, triggers), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Toggle> = object : Parcelable.Creator<Toggle> {
                override fun createFromParcel(parcel: Parcel): Toggle {
                    // Read order: value, label, imageUrl, requestOnChange, disabled, state flag
                    // and optional state, dataKey, span, validations, triggers.
                    return Toggle(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) {
                            // The state is written with its own writeToParcel and no class header,
                            // so it is read through FormItemState's creator directly.
                            parcelableCreator<FormItemState>().createFromParcel(
                                parcel
                            )
                        } else {
                            null
                        },
                        parcel.readString()!!,
                        parcel.readInt(),
                        List(parcel.readInt()) {
                            parcel.readParcelable<Validation>(Toggle::class.java.classLoader)
                        } as List<Validation>,
                        List(parcel.readInt()) {
                            parcelableCreator<Trigger>().createFromParcel(parcel)
                        },
                    )
                }
                override fun newArray(size: Int): Array<Toggle?> = arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Unlike the other subclasses, the value itself is a boolean, so it is stored as a 0/1
            // int.
            parcel.writeInt(if (value) 1 else 0)
            parcel.writeString(label)
            parcel.writeString(imageUrl)
            parcel.writeInt(if (requestOnChange) 1 else 0)
            parcel.writeInt(if (disabled) 1 else 0)
            // A null state writes only 0; a present state writes 1 followed by its flattened
            // fields, matching the branch in createFromParcel.
            if (state == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                state.writeToParcel(parcel, flags)
            }
            parcel.writeString(dataKey)
            // span is written before the lists here, as in RadioGroup but unlike FilePicker,
            // LinkButton, TimePicker, DatePicker, TextArea and Input.
            parcel.writeInt(span)
            parcel.writeInt(validations.size)
            validations.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(triggers.size)
            triggers.forEach { it.writeToParcel(parcel, flags) }
        }
    }
}
