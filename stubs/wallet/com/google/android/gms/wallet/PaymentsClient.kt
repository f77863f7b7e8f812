/* Stand-in for play-services-wallet (see Wallet.kt): the payments client, with no service behind it. */
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(val activity: Activity, val options: Wallet.WalletOptions) {

    /** Fails at once: Google Pay is unavailable here. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(WalletConstants.ERROR_CODE_UNAVAILABLE, "Google Pay is not available")))
}
