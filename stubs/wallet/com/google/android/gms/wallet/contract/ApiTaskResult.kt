/* Stand-in for play-services-wallet (see ../Wallet.kt): a finished load's result and status. */
package com.google.android.gms.wallet.contract

import com.google.android.gms.common.api.Status

class ApiTaskResult<T>(val result: T?, val status: Status)
