/*
 * Carries the OTP screen's ten arguments as one value; personalDetailsField is the only nullable
 * field, and flowType is kept as an Int.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.personalInformation.PersonalInformationField

data class OTPScreenArgs(
    val flowType: Int,
    val userIdentifier: String,
    val profileEdit: Boolean,
    val mergeToken: String,
    val password: String,
    val personalDetailsField: PersonalInformationField?,
    val titleResIdOverride: Int,
    val newEmail: String,
    val destination: String,
    val popUpToRoute: String
)
