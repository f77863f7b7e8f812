/*
 * Converts API company responses into presentation company models, one for one and in the same
 * order, carrying over id, title and image.
 */
package currency.analytics.repository

import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CompanyResponse
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel

/**
 * As a function object, it can be passed wherever a list-to-list mapping function is expected.
 */
object CompanyResponseMapper : (List<CompanyResponse>) -> List<CompanyStateModel> {
    override fun invoke(responses: List<CompanyResponse>): List<CompanyStateModel> {
        return responses.map { response ->
            CompanyStateModel(
                response.id,
                response.title,
                response.image
            )
        }
    }
}
