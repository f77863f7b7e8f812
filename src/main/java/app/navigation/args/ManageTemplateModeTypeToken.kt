/*
 * Fixes ManageTemplateModeType as a Gson TypeToken type argument, for use with fromJson.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType

class ManageTemplateModeTypeToken : com.google.gson.reflect.TypeToken<ManageTemplateModeType>()
