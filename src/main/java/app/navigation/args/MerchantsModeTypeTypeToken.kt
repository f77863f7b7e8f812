/*
 * Subclassing TypeToken captures MerchantsModeType's Type for MerchantsScreenRoute.navType's JSON
 * parsing.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

class MerchantsModeTypeTypeToken :
    TypeToken<MerchantsModeType>()
