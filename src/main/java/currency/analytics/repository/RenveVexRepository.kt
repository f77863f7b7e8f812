/*
 * Declares the suspending data operations for currency analytics. It reads the dashboard, the
 * currencies, the companies for one currency, the currencies for one company and the company list,
 * and changes notification and favorite settings, with each call wrapped in Result.
 */
package currency.analytics.repository

import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyCurrencyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.RenveVexDashboardStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrencyCompaniesStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrencyStateModel

internal interface RenveVexRepository {
    suspend fun getDashboard(): Result<List<RenveVexDashboardStateModel>>
    suspend fun getCurrencies(): Result<List<CurrencyStateModel>>
    /**
     * Takes a single currency string and returns one aggregate model rather than a list.
     */
    suspend fun getCurrencyCompanies(currency: String): Result<CurrencyCompaniesStateModel>
    /**
     * Takes the enabled flag as an Int, unlike toggleFavorite, which takes a Boolean; the success
     * payload is typed only as Any.
     */
    suspend fun setNotification(isEnabled: Int, currencyId: String): Result<Any>
    suspend fun toggleFavorite(companyId: String, enabled: Boolean): Result<Boolean>
    suspend fun getCompanyCurrencies(companyId: String): Result<List<CompanyCurrencyStateModel>>
    suspend fun getCompanyList(): Result<List<CompanyStateModel>>
}
