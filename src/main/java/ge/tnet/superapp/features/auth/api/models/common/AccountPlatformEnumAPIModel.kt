/*
 * Lists the platforms an AccountPlatformAPIModel can name; Moshi matches JSON strings to these
 * constant names exactly.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AccountPlatformEnumAPIModel {
    tnet,
    livo,
    tkt,
    swoop,
    vendoo,
    myauto,
    mymarket,
    myhome,
    myparts
}
