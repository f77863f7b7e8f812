/*
 * Groups a title, a description and a list of payment methods. It carries no Moshi annotation.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

data class DashboardPaymentModel(
    val title: String,
    val description: String,
    val methods: List<PaymentModel>
)
