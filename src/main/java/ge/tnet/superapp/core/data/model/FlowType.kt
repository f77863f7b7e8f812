/*
 * Enumerates the account and template flows a screen can be started in.
 */
package ge.tnet.superapp.core.data.model

enum class FlowType {
    PASSWORD_RESET,
    MAIL_ACTIVATION,
    REGISTRATION,
    AUTH,
    UPDATE_ADDITIONAL_INFO,
    PERSONAL_DETAILS,
    PASSWORD_CHANGE,
    CREATE_TEMPLATE,
    EDIT_TEMPLATE
}
