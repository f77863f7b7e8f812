/*
 * An info item: link target, text, background color, image url and target url. Equality and
 * hashing cover all five properties.
 */
package railway.search.model

import ge.tnet.superapp.features.railway.common.model.dashboard.LinkType

class InfoModel(
    val target: LinkType,
    val text: String,
    val backgroundColor: String,
    val imageUrl: String,
    val targetUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoModel) return false
        if (text != other.text) return false
        if (backgroundColor != other.backgroundColor) return false
        if (imageUrl != other.imageUrl) return false
        if (targetUrl != other.targetUrl) return false
        // target is compared last, after the four strings.
        return target == other.target
    }

    /**
     * Mixes the same five fields that equals compares, so equal instances get equal hashes. Each
     * step multiplies by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + targetUrl.hashCode()
        result = 31 * result + target.hashCode()
        return result
    }

    /**
     * target is printed last here, although it is the first constructor parameter.
     */
    override fun toString(): String =
        "InfoModel(text=$text, backgroundColor=$backgroundColor, imageUrl=$imageUrl, targetUrl=$targetUrl, target=$target)"
}
