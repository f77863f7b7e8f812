/* Stand-in for play-services-wallet (see Wallet.kt): the constants the app uses. */
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3

    /** The status code of a load on a device where Google Pay is not available. */
    const val ERROR_CODE_UNAVAILABLE = 410
}
