/*
 * Models validation rules as a sealed hierarchy whose subclasses each fix their ValidationType and
 * parcel only their own fields. No type tag is written and Validation itself has no CREATOR, so a
 * reader must already know which subclass's CREATOR to call; nested config classes are written
 * inline by their owners and read back in the same order.
 */
package ge.tnet.superapp.features.wowchy.common.model.toBeExtracted

import android.os.Parcel
import android.os.Parcelable

/**
 * type is set by each subclass constructor and is never written to the parcel; it comes back by
 * constructing the subclass.
 */
sealed class Validation(val type: ValidationType) : Parcelable {
    data class Required(val message: String) : Validation(ValidationType.REQUIRED) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Required> {
                // Reads back the single message string; a null one throws on the !!.
                override fun createFromParcel(parcel: Parcel): Required = Required(parcel.readString()!!)
                override fun newArray(size: Int): Array<Required?> = arrayOfNulls(size)
            }
        }
    }

    data class RequiredWithout(
        val message: String,
        val config: RequiredWithoutConfig,
    ) : Validation(ValidationType.REQUIRED_WITHOUT) {
        /**
         * Holds data keys written as one string list; an empty list comes back as an empty list.
         */
        data class RequiredWithoutConfig(val dataKeys : List<String>) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(dataKeys)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RequiredWithoutConfig> {
                    override fun createFromParcel(parcel: Parcel) = RequiredWithoutConfig(parcel.createStringArrayList()!!)
                    override fun newArray(size: Int): Array<RequiredWithoutConfig?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * message goes first, then the config's string list, matching the read order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(message)
            config.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RequiredWithout> {
                override fun createFromParcel(parcel: Parcel) =
                    RequiredWithout(parcel.readString()!!, RequiredWithoutConfig.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<RequiredWithout?> = arrayOfNulls(size)
            }
        }
    }
    data class FileRules(val config: FileRuleConfig) : Validation(ValidationType.FILE_RULES) {
        data class FileRuleConfig(
            val min: IntConfiguration,
            val max: IntConfiguration,
        ): Parcelable {
            /**
             * Writes min then max, so FileRuleConfig(IntConfiguration(1, "a"), IntConfiguration(5,
             * "b")) becomes 1, a, 5, b; the CREATOR reads two IntConfigurations in that order, so
             * swapping these lines swaps min and max on read.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                min.writeToParcel(parcel, flags)
                max.writeToParcel(parcel, flags)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<FileRuleConfig> {
                    override fun createFromParcel(parcel: Parcel) =
                        FileRuleConfig(IntConfiguration.CREATOR.createFromParcel(parcel),
                            IntConfiguration.CREATOR.createFromParcel(parcel))

                    override fun newArray(size: Int): Array<FileRuleConfig?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * Only the config is written; type comes from the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            config.writeToParcel(parcel, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FileRules> {
                override fun createFromParcel(parcel: Parcel) = FileRules(FileRuleConfig.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<FileRules>(size)
            }
        }
    }
}
