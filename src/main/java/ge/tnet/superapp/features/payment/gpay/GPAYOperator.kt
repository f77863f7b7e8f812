/*
 * Connects an action dispatcher to Google Pay. On creation it builds a payments client, adds
 * itself as an interceptor and registers an activity result launcher whose callback receives this
 * operator. A LoadPayment action builds a payment data request from JSON, loads it and hands the
 * completed task to the launcher to show the payment sheet. A GPayResult.Success that comes back
 * through the dispatcher is parsed for its token and replaced by a CheckOut action carrying it.
 * Every other action passes through unchanged.
 */
package ge.tnet.superapp.features.payment.gpay

import timber.log.Timber
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import payment.googlepay.GooglePayConfig
import googlepay.PaymentResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.contract.TaskResultContracts
import java.math.RoundingMode
import org.json.JSONObject

/**
 * The activity must be a FragmentActivity, since the init block casts it to register for results;
 * any other Activity fails with a ClassCastException.
 */
class GPAYOperator(
    context: Activity,
    val actionDispatcher: ActionDispatcher
) : ActionDispatcherInterceptor {

    override val actionDispatcherInterceptorId: String = "GPAYOperator"

    /**
     * Both are assigned in the init block, which runs after the property initializers, so they are
     * set from construction on.
     */
    private val paymentsClient: PaymentsClient
    private val resultLauncher: ActivityResultLauncher<Task<PaymentData>>

    /**
     * Returns null for LoadPayment, a CheckOut action in place of GPayResult.Success, and the
     * action itself in every other case.
     */
    override fun onAction(action: Action): Action? {
        when (action) {
            is GPayAction -> {
                when (action) {
                    is GPayAction.CheckOut -> {}
                    is GPayAction.LoadPayment -> {
                        // The request combines the base request, allowed methods and merchant info
                        // with a final transaction in GEL for country GE; the price is divided by
                        // HUNDRED and rounded half-even to two decimal places.
                        val jsonString = GooglePayConfig.BASE_REQUEST.put(
                            "allowedPaymentMethods",
                            GooglePayConfig.ALLOWED_PAYMENT_METHODS
                        )
                            .put(
                                "transactionInfo",
                                JSONObject().put(
                                    "totalPrice", 0
                                        .toBigDecimal().divide(GooglePayConfig.HUNDRED)
                                        .setScale(2, RoundingMode.HALF_EVEN)
                                        .toString()
                                )
                                    .put("totalPriceStatus", "FINAL")
                                    .put("countryCode", "GE")
                                    .put("currencyCode", "GEL")
                            )
                            .put("merchantInfo", GooglePayConfig.MERCHANT_INFO)
                            .put("shippingAddressRequired", false)
                            .toString()

                        // Payment data request built from its JSON form
                        val request = PaymentDataRequest.fromJson(jsonString)

                        // The payments client loads the payment data
                        val task = paymentsClient.loadPaymentData(request)
                        // The task is launched whether it succeeded or failed; the result contract
                        // resolves it and the outcome goes to the callback registered in init.
                        task.addOnCompleteListener { result ->
                            // The completed task is handed to the launcher, which shows the Google Pay sheet
                            resultLauncher.launch(result)
                        }
                        // null is returned here rather than the LoadPayment action.
                        return null
                    }
                }
            }

            is GPayResult -> {
                when (action) {
                    // Canceled, InternalError and ResultError get no handling here and fall
                    // through to return the action unchanged.
                    GPayResult.Canceled -> {}
                    GPayResult.InternalError -> {}
                    is GPayResult.ResultError -> {}

                    is GPayResult.Success -> {
                        // The payment data is read through its JSON form; getJSONObject and
                        // getString throw JSONException if paymentMethodData, info,
                        // billingAddress, name or the token is missing.
                        val paymentJson: String = action.data.toJson()
                        val paymentData = JSONObject(paymentJson)

                        val paymentMethodData =
                            paymentData.getJSONObject("paymentMethodData")

                        val billingName = paymentMethodData.getJSONObject("info")
                            .getJSONObject("billingAddress").getString("name")

                        // Timber's tag applies only to the next log call, so it is set again
                        // before each d.
                        val logger = Timber.Forest
                        logger.tag("TGIOX")
                        logger.d("BillingName: $billingName")

                        val paymentToken = paymentMethodData.getJSONObject("tokenizationData")
                            .getString("token")

                        logger.tag("TGIOX")
                        logger.d("Google Pay token received")

                        // The result is swapped for CheckOut so the token goes on as a new action
                        // instead of the raw payment data.
                        return GPayAction.CheckOut(paymentToken)
                    }
                }
            }
        }
        return action
    }

    init {
        paymentsClient = Wallet.getPaymentsClient(context, Wallet.WalletOptions.Builder().setEnvironment(1).build())

        actionDispatcher.addInterceptor(this)
        val logger = Timber.Forest
        logger.tag("TGIOX")
        logger.d("Init $this")

        // AndroidX only allows registerForActivityResult before the activity is started, so this
        // operator has to be built early, such as in onCreate.
        resultLauncher = (context as FragmentActivity).registerForActivityResult(
            TaskResultContracts.GetPaymentDataResult(),
            PaymentResultCallback(this)
        )
    }
}
