/* Stand-in for play-services-wallet (see Wallet.kt): the payment data Google Pay returns, as its JSON. */
package com.google.android.gms.wallet

class PaymentData private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(json)
    }
}
