/*
 * Stand-in for play-services-wallet (see ../Wallet.kt): the activity-result contract that shows the
 * Google Pay sheet for a load. A load that has already finished (here, always) gives its result at
 * once, without a sheet, as the library does.
 */
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

object TaskResultContracts {

    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun createIntent(context: Context, input: Task<PaymentData>): Intent =
            throw IllegalStateException("No Google Pay sheet on this host")

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>>? {
            if (!input.isComplete) return null
            val result = if (input.isSuccessful) ApiTaskResult<PaymentData>(input.result, Status.RESULT_SUCCESS)
            else ApiTaskResult<PaymentData>(null, (input.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR))
            return SynchronousResult(result)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> =
            ApiTaskResult(null, Status(CommonStatusCodes.CANCELED))
    }
}
