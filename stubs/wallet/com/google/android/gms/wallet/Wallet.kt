/*
 * Stand-in for Google Pay's client library (com.google.android.gms:play-services-wallet, which no
 * registry here serves): only the members the app calls. There is no Google Pay service on this
 * host, so every payment-data load fails with an "unavailable" status, as the library does on a
 * device without Google Pay.
 */
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(activity, options)
}
