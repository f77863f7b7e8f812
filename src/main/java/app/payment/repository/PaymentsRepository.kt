/*
 * Declares the payment data operations that callers use: dashboard loading, search, item listing,
 * multi-step service forms, commission calculation and payment. Every method suspends and returns
 * a Result, so callers run it from a coroutine and read success or failure from the returned
 * value. getServiceInfo and getNextStep both yield a ServiceInfoStateModel, and the later calls
 * share requestId and step strings with getNextStep.
 */
package app.payment.repository

import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.payments.models.InitializeOneTimePaymentResponse
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.CalculateCommissionResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.PayResponse
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsDashboardResponse
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel

interface PaymentsRepository {
    suspend fun getDashboardTemplatesAndGroups(): Result<PaymentsDashboardResponse>

    suspend fun calculateCommission(
        amount: Double,
        serviceId: String,
        requestId: String,
    ): Result<CalculateCommissionResponse>

    suspend fun getServiceInfo(serviceId: String): Result<ServiceInfoStateModel>

    /**
     * value is typed Any?, so the entry sent under key may be of any type or null.
     */
    suspend fun getNextStep(
        requestId: String,
        step: String,
        key: String,
        value: Any?,
    ): Result<ServiceInfoStateModel>

    suspend fun getDashboardCategories(): Result<PaymentsDashboardResponse>

    suspend fun search(query: String): Result<List<SearchStateModel>>

    suspend fun pay(
        requestId: String,
        step: String,
        amount: Double,
        cardId: String,
    ): Result<PayResponse>

    /**
     * A null type and query ask for the top level.
     */
    suspend fun getPaymentsItems(
        type: PaymentsItemType?,
        query: String?,
    ): Result<List<PaymentsItemsResponse>>

    suspend fun initializeOneTimePayment(
        amount: Double,
        requestId: String,
        step: String,
    ): Result<InitializeOneTimePaymentResponse>
}
