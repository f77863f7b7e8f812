/*
 * Wraps the payment API behind PaymentRepository and turns each HTTP exchange into a Kotlin
 * Result. The suspend network methods build a request body or parameters and call apiHolder.api.
 * An exception thrown by that call becomes a failure Result. On a successful response the body's
 * data field is unwrapped, and for some calls it is mapped to a state model. On an unsuccessful
 * response the HTTP code and error body text go to preferences.toException with PaymentException
 * as the target class. handleEvent only parses JSON with Moshi, and redirectToCheckout only
 * dispatches a navigation action; no state is kept between calls beyond the constructor
 * dependencies.
 */
package payment.repository

import app.error.ErrorMapper
import app.network3.ApiProvider
import app.payment.api.PaymentApi
import com.squareup.moshi.Moshi
import core.error.ErrorListener
import ge.tnet.superapp.features.payment.exeption.PaymentException
import ge.tnet.superapp.features.payment.models.checkout.details.CheckoutDetailsStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailStateModel
import ge.tnet.superapp.features.payment.models.checkout.details.DetailsField
import ge.tnet.superapp.features.payment.models.checkout.details.mapper.PaymentDetailsMapper
import ge.tnet.superapp.features.payment.models.checkout.details.request.CheckoutDetailsRequest
import ge.tnet.superapp.features.payment.models.checkout.options.CheckoutOptionsItemsStateModel
import ge.tnet.superapp.features.payment.models.get.status.PaymentInfoDestinationAPIType
import ge.tnet.superapp.features.payment.models.payment.choose.option.request.PaymentChooseOptionsRequest
import ge.tnet.superapp.features.payment.models.payment.choose.option.response.PaymentChooseOptionsResponse
import ge.tnet.superapp.features.payment.models.payment.init.ProductInitPaymentModel
import ge.tnet.superapp.features.payment.models.payment.init.request.PaymentInitRequest
import ge.tnet.superapp.features.payment.models.payment.init.response.PaymentInitResponse
import ge.tnet.superapp.features.payment.models.payment.pay.request.EventRequest
import ge.tnet.superapp.features.payment.models.payment.pay.request.PayRequest
import ge.tnet.superapp.features.payment.models.payment.pay.response.EventResponse
import ge.tnet.superapp.features.payment.models.payment.pay.response.PayResponse
import ge.tnet.superapp.features.payment.models.purchaseTicket.EventModelJsonAdapter
import ge.tnet.superapp.features.payment.models.redirect.url.RedirectUrlResponse
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentInfoDestinationStateModel
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentInfoDestinationType
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentInfoStateModel
import ge.tnet.superapp.features.payment.presentation.paymentStatus.models.PaymentStatusStateModel
import ge.tnet.superapp.features.payment.presentation.purchaseTicket.models.HandleEventResponse
import timber.log.Timber
import payment.railway.RailwaySubscription
import payment.railway.RailwaySubscriptions
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.data.model.CardProcessingType
import app.checkout.options.route as checkoutOptionsRoute
import ge.tnet.superapp.features.payment.models.payment.choose.option.PaymentChooseOptionsModel

/**
 * apiHolder.api is read afresh on every network call, moshi is used only to build the event
 * adapter, eventReporting only receives handleEvent parse errors, and actionDispatcher is used
 * only by redirectToCheckout.
 */
internal class PaymentRepositoryImpl(

    private val apiHolder: ApiProvider<PaymentApi>,
    private val preferences: ErrorMapper,
    private val eventReporting: ErrorListener,
    private val moshi: Moshi,
    private val actionDispatcher: ActionDispatcher
) : PaymentRepository {

    /**
     * A new EventModelJsonAdapter is built on each call. A JSON null yields ErrorModel through the
     * null check. Any exception thrown while parsing also yields ErrorModel, after the exception
     * is logged and reported, so malformed input never escapes to the caller.
     */
    override fun handleEvent(data: String): HandleEventResponse {
        val adapter = EventModelJsonAdapter(moshi)
        return try {
            val eventModel =  adapter.fromJson(data)
            if (eventModel == null) {
                HandleEventResponse.ErrorModel
            } else {
                HandleEventResponse.ResponseModel(eventModel)
            }
        } catch (exception: Exception) {
            // The exception is written to Timber and then forwarded to eventReporting before the
            // error model is returned; the caller only sees ErrorModel.
            Timber.tag("handleEvent")
            Timber.e(exception)
            eventReporting.onError(exception)
            HandleEventResponse.ErrorModel
        }
    }
    /**
     * Fetches checkout details for a payment and maps the raw item list through
     * PaymentDetailsMapper into a CheckoutDetailsStateModel, carrying full_amount over unchanged.
     */
    override suspend fun getCheckoutDetails(
        paymentId: String
    ): Result<CheckoutDetailsStateModel> {
        // Only the network call sits inside the try, so I/O or conversion exceptions from the call
        // return a failure at once, while later steps run outside it.
        val response = try {
            apiHolder.api.getCheckoutDetails(paymentId)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
        return if (response.isSuccessful) {
            // On success both the body and its data field must be non-null; either being null
            // throws NullPointerException to the caller instead of producing a failure Result.
            val data = response.body()!!.data!!
            Result.success(
                CheckoutDetailsStateModel(
                    items = PaymentDetailsMapper.convert(data.items),
                    fullAmount = data.full_amount
                )
            )
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as CheckoutDetailsStateModel)
        } else {
            // A null error body is replaced by "Unknown", so the mapper always gets a non-null
            // message together with the raw HTTP status code, for example 404 with "Unknown".
            Result.failure(preferences.toException(response.raw().code, response.errorBody()?.string() ?: "Unknown", PaymentException::class))
        }
    }

    /**
     * Asks the server for checkout data recalculated for the chosen delivery location and date,
     * and returns it in the same shape as getCheckoutDetails.
     */
    override suspend fun updateDeliveryOptions(
        paymentId: String,
        deliveryLocationId: String,
        deliveryDate: String?,
        deliveryDateTitle: String?
    ): Result<CheckoutDetailsStateModel> {
        val response = try {
            // orEmpty turns a null delivery date or title into an empty string, so a call with
            // deliveryDate = null sends "" in its place.
            apiHolder.api.getCheckoutAdditionalData(paymentId, deliveryLocationId, deliveryDate.orEmpty(), deliveryDateTitle.orEmpty())
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
        return if (response.isSuccessful) {
            val data = response.body()!!.data!!
            Result.success(
                CheckoutDetailsStateModel(
                    items = PaymentDetailsMapper.convert(data.items),
                    fullAmount = data.full_amount
                )
            )
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as CheckoutDetailsStateModel)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Unlike the other network methods, the whole body sits inside the try. A null body or null
     * data therefore throws inside it and comes back as a failure Result, as does an exception
     * from the network call.
     */
    override suspend fun initPayment(productId: String): Result<PaymentInitResponse> {
        return try {
            // The single id is wrapped as a one-element product list; "42" becomes
            // [ProductInitPaymentModel("42")] inside PaymentInitRequest.
            val productList = listOf(productId).map { ProductInitPaymentModel(it) }
            val data = PaymentInitRequest(productList)

            val response = apiHolder.api.initPayment(data)
            if (response.isSuccessful) {
                Result.success(response.body()!!.data as PaymentInitResponse)
            } else {
                Result.failure(
                    preferences.toException(
                        response.raw().code, response.errorBody()?.string()
                            ?: "Unknown", PaymentException::class
                    )
                )
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    /**
     * The product's checkout continues on the checkout options screen, which reads the product's
     * options for this payment and takes the server's next step from there.
     */
    override suspend fun redirectToCheckout(paymentId: String, productId: String) {
        // No server call is made and nothing is awaited; the only effect is handing the navigation
        // action to actionDispatcher, with CardProcessingType.PRODUCTS as the processing type.
        actionDispatcher.dispatch(
            NavigateAction(checkoutOptionsRoute(paymentId, productId, "", "", CardProcessingType.PRODUCTS))
        )
    }

    /**
     * Adapts plain option ids to the model-based overload: each string becomes a
     * PaymentChooseOptionsModel with an empty list. For example, ["a", "b"] becomes two models,
     * each with emptyList(), sent under the same paymentId.
     */
    override suspend fun chooseOptions(
        paymentId: String,
        options: ArrayList<String>
    ): Result<PaymentChooseOptionsResponse> =
        chooseOptions(paymentId, options.map { PaymentChooseOptionsModel(it, emptyList()) })

    override suspend fun chooseOptions(
        paymentId: String,
        products: List<PaymentChooseOptionsModel>
    ): Result<PaymentChooseOptionsResponse> {
        // The request is built inside the try as well, so an exception while constructing
        // PaymentChooseOptionsRequest also returns as a failure.
        val response = try {
            val data = PaymentChooseOptionsRequest(products, paymentId)
            apiHolder.api.updatePaymentChooseOptions(data)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            // The response data is returned as-is without mapping; a null body or data throws here
            // rather than failing the Result.
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as PaymentChooseOptionsResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Posts a status event for a payment, with paymentId and status carried unchanged in
     * EventRequest.
     */
    override suspend fun registerEvent(
        paymentId: String, status: String
    ): Result<EventResponse> {
        val response = try {
            val data = EventRequest(paymentId, status)
            apiHolder.api.postPaymentEvent(data)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as EventResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Fetches the payment's status and maps the optional info block and railway subscriptions from
     * API types to presentation types; paymentId, status and receipts pass through unchanged.
     */
    override suspend fun getPaymentStatus(paymentId: String): Result<PaymentStatusStateModel> {
        val response = try {
            apiHolder.api.getPaymentStatus(paymentId)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            val data = response.body()!!.data!!

            // A null info stays null. Otherwise the API destination value VEHICLE_TEMPLATE_FEES
            // maps to the presentation type of the same name, and the id, titles, description and
            // destination identifier are copied over.
            val info = data.info?.let {
                when (it.destination.value) {
                    PaymentInfoDestinationAPIType.VEHICLE_TEMPLATE_FEES -> {
                        PaymentInfoStateModel(
                            id = it.id,
                            title = it.title,
                            description = it.description,
                            destinationTitle = it.destinationTitle,
                            destination = PaymentInfoDestinationStateModel(
                                value = PaymentInfoDestinationType.VEHICLE_TEMPLATE_FEES,
                                identifier = it.destination.identifier,
                            )
                        )
                    }
                }
            }

            // The model is assigned inside let, so it stays null when the server sends no
            // subscriptions, while an empty list gives a RailwaySubscriptions with an empty
            // subscriptions list.
            var railwaySubscriptionsModel: RailwaySubscriptions? = null
            data.railwaySubscriptions?.let { railwaySubscriptions ->
                railwaySubscriptionsModel = RailwaySubscriptions(
                    subscriptions = railwaySubscriptions.map { item ->
                        RailwaySubscription(
                            id = item.id,
                            title = item.title,
                            detail = item.detail,
                            switchState = item.switchState
                        )
                    }
                )
            }

            Result.success(
                PaymentStatusStateModel(
                    paymentId = data.paymentId,
                    status = data.status,
                    receipts = data.receipts,
                    info = info,
                    railwaySubscriptions = railwaySubscriptionsModel
                )
            )
        } else if (response.isSuccessful) {
            val data = response.body()!!.data as PaymentStatusStateModel
            Result.success(data)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Toggles the subscription with the given id on the server and returns the response data as an
     * EventResponse.
     */
    override suspend fun updateSubscription(id: String): Result<EventResponse> {
        val response = try {
            apiHolder.api.toggleSubscription(id)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as EventResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    override suspend fun checkoutOptions(productIds: List<String>): Result<CheckoutOptionsItemsStateModel> {
        val response = try {
            // joinToString uses its default ", " separator, so ["1", "2"] is sent as "1, 2" and an
            // empty list is sent as an empty string.
            val data = productIds.joinToString()
            apiHolder.api.getCheckoutOptions(data)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            // Items and next_action are copied into CheckoutOptionsItemsStateModel in that order;
            // no item mapping is done here.
            val data = response.body()!!.data!!
            Result.success(
                CheckoutOptionsItemsStateModel(
                    data.items, data.next_action
                )
            )
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as CheckoutOptionsItemsStateModel)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Fetches the redirect URL data for a payment and returns the body's data unchanged.
     */
    override suspend fun getRedirectUrl(paymentId: String): Result<RedirectUrlResponse> {
        val response = try {
            apiHolder.api.getRedirectUrl(paymentId)
        } catch (ex: Exception) {
            return Result.failure(ex)
        }

        return if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as RedirectUrlResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    override suspend fun pay(
        paymentId: String, cardId: String
    ): Result<PayResponse> {
        // PayRequest takes the payment id first and the card id second, matching this function's
        // parameter order.
        val response = try {
            val data = PayRequest(paymentId, cardId)
            apiHolder.api.pay(data)

        } catch (ex: Exception) {
            return Result.failure(ex)
        }
        // The returned PayResponse is the body's data unchanged; an error response goes through
        // the same status-code-and-message mapping as the other calls.
        return if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as PayResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }

    /**
     * Builds the checkout details request from the user and delivery entries and sends it,
     * returning the server's choose-options response.
     */
    override suspend fun choosePaymentOptions(
        userInfo: List<DetailStateModel>,
        deliveryInfo: List<DetailStateModel>,
        paymentId: String,
        addressId: String

    ): Result<PaymentChooseOptionsResponse> {
        val response = try {
            // Each user field takes the value of the first entry with the matching DetailsField,
            // and a missing field is sent as null. Delivery price and date both come from the
            // first delivery entry whose deliveryOptions.checked is true. If no entry is checked,
            // both are null; if two are checked, only the first counts.
            val data = CheckoutDetailsRequest(
                email = userInfo.firstOrNull { it.field == DetailsField.EMAIL }?.value,
                first_name = userInfo.firstOrNull { it.field == DetailsField.FIRST_NAME }?.value,
                last_name = userInfo.firstOrNull { it.field == DetailsField.LAST_NAME }?.value,
                phone = userInfo.firstOrNull { it.field == DetailsField.PHONE_NUMBER }?.value,
                personal_number = userInfo.firstOrNull { it.field == DetailsField.PERSONAL_NUMBER }?.value,
                address_id = addressId,
                delivery_price = deliveryInfo.firstOrNull { it.deliveryOptions?.checked == true }?.deliveryOptions?.deliveryPrice,
                delivery_date = deliveryInfo.firstOrNull { it.deliveryOptions?.checked == true }?.deliveryOptions?.deliveryDate,
                payment_id = paymentId
            )
            // The checkout details go to updateCheckoutDetails, and the method's result is that
            // endpoint's data typed as PaymentChooseOptionsResponse.
            apiHolder.api.updateCheckoutDetails(data)

        } catch (ex: Exception) {
            return Result.failure(ex)
        }
        return if (response.isSuccessful) {
            Result.success(response.body()!!.data!!)
        } else if (response.isSuccessful) {
            Result.success(response.body()!!.data as PaymentChooseOptionsResponse)
        } else {
            Result.failure(
                preferences.toException(
                    response.raw().code, response.errorBody()?.string()
                        ?: "Unknown", PaymentException::class
                )
            )
        }
    }
}
