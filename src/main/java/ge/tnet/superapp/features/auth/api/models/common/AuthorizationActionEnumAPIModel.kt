/*
 * Names the authorization actions; with no generated adapter, Moshi maps each JSON string to the
 * constant of the same name.
 */
package ge.tnet.superapp.features.auth.api.models.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AuthorizationActionEnumAPIModel {       //enum which identifies the authorization action
    select_account,
    password,
    me,
    merge_users,
    email_validation,
    update_additional_info,
    /**
     * unset is an ordinary constant, so only a literal "unset" string decodes to it.
     */
    unset;
}
