package app.payment.repository

import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.PayResponse
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsDashboardResponse
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel

/**
 * Each operation suspends and returns its outcome wrapped in Result, so callers handle failure
 * through it.
 */
interface PaymentsRepository {
    suspend fun getDashboardTemplatesAndGroups(): Result<PaymentsDashboardResponse>

    /**
     * A successful Result may still hold null, so callers must check the value too.
     */
    suspend fun calculateCommission(
        amount: Double,
        serviceCode: String,
        fieldValue: String?,
    ): Result<CalculateCommissionResponse?>

    suspend fun getServiceInfo(serviceId: String): Result<ServiceInfoStateModel>

    suspend fun getServiceInfoDetailed(
        serviceId: String,
        providerCode: String?,
        fieldValue: String?,
        key: Any?,
    ): Result<ServiceInfoStateModel>

    suspend fun refreshDashboard(): Result<PaymentsDashboardResponse>

    suspend fun searchMerchants(query: String): Result<List<SearchStateModel>>

    suspend fun payBill(
        merchantId: String,
        branchId: String,
        amount: Double,
        field: String,
    ): Result<PayResponse>

    /**
     * amount is a String here, while payBill and calculateCommission take a Double.
     */
    suspend fun getPaymentsItems(
        id: PaymentsItemType,
        amount: String,
    ): Result<List<PaymentsItemsResponse>>

    /**
     * Success can carry a null OneTimeCheckout, just as with calculateCommission.
     */
    suspend fun initializeOneTimePayment(
        amount: Double,
        field: String,
        fieldValue: String,
    ): Result<OneTimeCheckout?>
}
