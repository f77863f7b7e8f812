/*
 * Wraps each payments API call in a Kotlin Result, so callers get either a mapped payload or a
 * failure instead of an exception. Every method follows the same path. It calls a suspending
 * endpoint on the holder's current service. On a successful response it force-unwraps the body and
 * its data field. On an unsuccessful one it builds a failure from the error body text, the error
 * mapper, or a payment exception. A missing body or data throws a NullPointerException, which the
 * surrounding catch also turns into a failure, while coroutine cancellation is rethrown in every
 * method. The class keeps no mutable state of its own.
 */
package app.payment.repository

import app.network.errors.ErrorMapper
import app.payment.exception.PaymentException2 as PaymentException
import app.payment.exception.ValidationException
import searchmapping.SearchItemMapper
import app.payments.api.PaymentsApi
import network.ServiceHolder
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType
import ge.tnet.superapp.features.payments.models.InitializeOneTimePaymentResponse
import ge.tnet.superapp.features.payments.models.merchants.ServiceInfoStateModel
import ge.tnet.superapp.features.payments.models.merchants.extensions.toStateModel
import ge.tnet.superapp.features.payments.models.merchants.request.pay.CalculateCommissionRequest
import ge.tnet.superapp.features.payments.models.merchants.request.pay.PayRequest
import ge.tnet.superapp.features.payments.models.merchants.response.merchants.PaymentsItemsResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.CalculateCommissionResponse
import ge.tnet.superapp.features.payments.models.merchants.response.pay.PayResponse
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchItemAPIType
import ge.tnet.superapp.features.payments.models.merchants.response.search.SearchResponse
import ge.tnet.superapp.features.payments.models.paymentsDashboard.PaymentsDashboardResponse
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchItemType
import ge.tnet.superapp.features.payments.presentation.merchants.models.SearchStateModel

/**
 * The service is read from the holder inside each method rather than stored, so each request uses
 * whatever instance the holder exposes at that moment. The error mapper is used only by
 * getNextStep.
 */
class PaymentsRepositoryImpl(
    private val api: ServiceHolder<PaymentsApi>,
    private val errorMapper: ErrorMapper,
) : PaymentsRepository {


    override suspend fun getDashboardTemplatesAndGroups(): Result<PaymentsDashboardResponse> {
        return try {
            val response = api.service.getDashboardTemplateGroups()

            // Success is decided by the response status alone. A successful response with no body
            // or no data still ends as a failure, through the force-unwraps below.
            if (response.isSuccessful()) {
                val body = response.body()!!
                // Timber applies this tag only to the next log call made on the current thread,
                // which is the debug line below.
                Timber.tag("getPaymentsDashboard")
                // The data force-unwrap here runs before the Result is built, so a null data field
                // throws before anything is logged.
                Timber.d("data: ${body.data!!}")
                Result.success(body.data!!)
            } else {
                // The raw error body text becomes the failure message, and "Unknown" is used when
                // there is no error body.
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            // Catching Exception would otherwise swallow coroutine cancellation and report a
            // cancelled request as an ordinary failure.
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun calculateCommission(
        amount: Double,
        serviceId: String,
        requestId: String
    ): Result<CalculateCommissionResponse> {
        return try {
            val response = api.service.calculateCommission(
                CalculateCommissionRequest(
                    serviceId = serviceId,
                    amount = amount,
                    requestId = requestId
                )
            )
            if (response.isSuccessful()) {
                // Only commission and fullAmount are copied from the payload into a new response
                // object, so any other fields the server returns are dropped.
                val body = response.body()!!
                    .data!!
                    .let {
                        CalculateCommissionResponse(
                            commission = it.commission,
                            fullAmount = it.fullAmount
                        )
                    }

                Result.success(body)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun getServiceInfo(serviceId: String): Result<ServiceInfoStateModel> {
        return try {
            val response = api.service.getServiceInfo(serviceId)
            if (response.isSuccessful()) {
                // The payload is converted with toStateModel, which makes this result the same
                // type as getNextStep's.
                Result.success(response.body()!!.data!!.toStateModel())
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun getNextStep(
        requestId: String,
        step: String,
        key: String,
        value: Any?
    ): Result<ServiceInfoStateModel> {
        return try {
            // mapOf keeps the last value for a duplicate key. A key of "step" therefore yields a
            // two-entry map whose step is the caller's value, not the step argument. A null value
            // is placed in the map as is.
            val nextStepBody = mapOf("request_id" to requestId, "step" to step, key to value)

            val response = api.service.getNextStep(nextStepBody)
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!.toStateModel())
            } else {
                // Unlike the other methods, failures here go through the error mapper with
                // ValidationException as the target class, instead of a plain Throwable holding
                // the error text.
                Result.failure(
                    errorMapper.toException(
                        response, ValidationException::class
                    )
                )
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    /**
     * Returns the same response type and uses the same log tag as getDashboardTemplatesAndGroups,
     * but calls the categories endpoint.
     */
    override suspend fun getDashboardCategories(): Result<PaymentsDashboardResponse> {
        return try {
            val response = api.service.getDashboardCategories()

            if (response.isSuccessful()) {
                val body = response.body()!!
                Timber.tag("getPaymentsDashboard")
                Timber.d("data: ${body.data!!}")
                Result.success(body.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun search(query: String): Result<List<SearchStateModel>> {
        return try {
            val response = api.service.searchPayments(query)
            if (response.isSuccessful()) {
                // The safe cast followed by !! throws if the body is not a BaseResponse. The list
                // cast is unchecked because of type erasure, so a wrong element type surfaces only
                // inside the mapper, still within this try block.
                Result.success(
                    ((response.body()!! as? BaseResponse<*>)!!.data as List<SearchResponse>)
                        .let(SearchResultsMapper)
                )
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun pay(
        requestId: String,
        step: String,
        amount: Double,
        cardId: String
    ): Result<PayResponse> {
        return try {
            val response = api.service.pay(
                PayRequest(
                    requestId = requestId,
                    amount = amount,
                    step = step,
                    cardId = cardId
                )
            )
            if (response.isSuccessful()) {
                // The payload is reduced to paymentId and isTemplateable and passed to
                // Result.success through a function reference.
                response.body()!!
                    .data!!
                    .let { PayResponse(it.paymentId, it.isTemplateable) }
                    .let(Result.Companion::success)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun getPaymentsItems(
        type: PaymentsItemType?,
        query: String?
    ): Result<List<PaymentsItemsResponse>> {
        return try {
            // A non-null type is sent as its enum constant name in lowercase, so a constant named
            // ABC goes out as "abc". A null type and a null query are passed straight through.
            val response = api.service.getPaymentItems(type = type?.name?.lowercase(), query)
            if (response.isSuccessful()) {
                Result.success(response.body()!!.data!!)
            } else {
                Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    override suspend fun initializeOneTimePayment(
        amount: Double,
        requestId: String,
        step: String
    ): Result<InitializeOneTimePaymentResponse> {
        return try {
            // Unlike pay, this request sets no cardId, so PayRequest's own default is used.
            val response = api.service.initializeOneTimePayment(
                request = PayRequest(
                    requestId = requestId,
                    amount = amount,
                    step = step
                ),
            )
            if (response.isSuccessful()) {
                Result.success(
                    response.body()!!.data!!.let {
                        InitializeOneTimePaymentResponse(it.paymentId, it.isTemplatable)
                    }
                )
            } else {
                // The failure is typed as PaymentException.Unknown carrying the error body text,
                // so callers can match on the payment exception type instead of a bare Throwable.
                Result.failure(
                    PaymentException.Unknown(
                        response.errorBody()?.string() ?: "Unknown"
                    )
                )
            }
        } catch (expected: Exception) {
            if (expected is CancellationException) throw expected
            Result.failure(expected)
        }
    }

    // Converts the search API results into presentation models.
    private object SearchResultsMapper : (List<SearchResponse>) -> List<SearchStateModel> {
        /**
         * Each API result becomes one presentation model, and the output keeps the input's order
         * and size; an empty list maps to an empty list.
         */
        override operator fun invoke(list: List<SearchResponse>): List<SearchStateModel> {
            return list.map { response ->
                SearchStateModel(
                    title = response.title,
                    type = when (response.type) {
                        // This when is used as an expression and has no else branch, so every API
                        // type must have a matching presentation type here for the code to
                        // compile.
                        SearchItemAPIType.GROUPS -> SearchItemType.GROUPS
                        SearchItemAPIType.TEMPLATES -> SearchItemType.TEMPLATES
                        SearchItemAPIType.COMPANIES -> SearchItemType.COMPANIES
                    },
                    items = response.items.map { item ->
                        SearchItemMapper.map(item)
                    },

                    )
            }

        }
    }
}
