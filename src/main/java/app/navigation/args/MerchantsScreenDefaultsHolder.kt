/*
 * Keeps MerchantsScreen argument defaults in one named companion. buildRoute's parameters read
 * them, and MerchantsModeNavArgConfig reads the mode default from here too.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType

interface MerchantsScreenDefaultsHolder {
    companion object MerchantsScreenDefaults {
        val modeDefault = MerchantsModeType.VIEW
        val merchantsCategoryIdDefault = ""
        val groupIdDefault = ""
        val defaultIsItemName = false
    }
}
