/*
 * Parcelable flag telling the product details screen whether it shows the original product or a
 * similar one.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductDetailsScreenModeType : Parcelable {
    ORIGINAL_PRODUCT,

    SIMILAR_PRODUCT
}
