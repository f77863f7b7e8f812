/*
 * Reads attribute values from a TypedArray and keeps a running bitmask of the changing
 * configurations of each array read. Every read returns its value unchanged and ORs the array's
 * mask into config, so config only gains bits. Equality and hashing use both the parser and
 * config.
 */
package obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

class AndroidObteLio(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser

    /**
     * Starts at 0, meaning no bits recorded yet; for example, reads with masks 0x1 and 0x4 leave
     * config at 0x5.
     */
    var config = 0

    /**
     * Returns TypedArrayUtils.getNamedFloat's value unchanged; the also-block only merges
     * typedArray.changingConfigurations into config.
     */
    fun readNamedFloat(typedArray: TypedArray, name: String, index: Int, defaultValue: Float): Float {
        return TypedArrayUtils.getNamedFloat(typedArray, xmlParser, name, index, defaultValue).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    /**
     * getString gives null when the attribute at index is undefined, and config is merged in
     * either case.
     */
    fun readString(typedArray: TypedArray, index: Int): String? {
        return typedArray.getString(index).also {
            addChangingConfigurations(typedArray.changingConfigurations)
        }
    }

    // Accumulates the configuration changes of the attributes read so far
    fun addChangingConfigurations(newConfig: Int) {
        config = newConfig or config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidObteLio) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int {
        return xmlParser.hashCode() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "AndroidObteLio(xmlParser=$xmlParser, config=$config)"
    }
}
