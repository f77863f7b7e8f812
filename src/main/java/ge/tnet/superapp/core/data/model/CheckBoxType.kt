/*
 * Pairs each checkbox-linked document with a web link and a string-resource title, so one constant
 * gives both the page to open and its label.
 */
package ge.tnet.superapp.core.data.model

import androidx.annotation.StringRes

import ge.tnet.superapp.R

enum class CheckBoxType(val url: String, @StringRes val title: Int) {
    PERMISSIONS(
        "https://auth.provider.example/ka/rules",
        R.string.permissions_card_web_view_screen_title
    ),
    POLICY(
        "https://auth.provider.example/ka/usageagreement",
        R.string.confidentiality_policy_card_web_view_screen_title
    ),
    RETURN_POLICY(
        "https://auth.provider.example/ka/productreturn/",
        R.string.return_policy
    ),
    RETURN_FORM(
        "https://docs.google.com/forms/d/e/RETURN_FORM_ID/viewform",
        R.string.return_form
    )
}
