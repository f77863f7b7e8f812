/*
 * Fetches currency analytics data from a remote API and turns it into presentation state models,
 * with each outcome wrapped in a Kotlin Result. Each public method makes one call through the data
 * source's api and passes the Retrofit Response to toResult. toResult unwraps the BaseResponse
 * data and applies a private mapper object. Any exception from the call, the unwrapping or the
 * mapping is caught and returned as Result.failure, so callers never see it thrown. Some calls
 * request FetchStrategy.Remote, while others pass headers from headerProvider.getHeaders(true);
 * the mapper objects hold no state and are called like functions.
 */
package currency.analytics.repository

import currency.analytics.datasource.CurrencyAnalyticsDataSourceImpl
import currency.mapping.DashboardTypeMapper
import app.errors3.DomainException
import cache.FetchStrategy
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.currency.analytics.api.models.compare.AffectAPIType
import ge.tnet.superapp.features.currency.analytics.api.models.compare.RenveVexDashboardAPIModel
import ge.tnet.superapp.features.currency.analytics.api.models.compare.CurrencyNotificationRequestBody
import ge.tnet.superapp.features.currency.analytics.api.models.compare.TalsaRenExchangeRateAPIModel
import ge.tnet.superapp.features.currency.analytics.api.models.converter.CompanyCurrencyResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CompanyResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CurrenciesResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.CurrencyCompaniesResponse
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.ToggleFavoriteBody
import ge.tnet.superapp.features.currency.analytics.api.models.currencies.ToggleFavoriteResponse
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyCurrencyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CompanyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.mivaVel.models.CurrencyExchangeRateStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.AffectType
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.RenveVexDashboardStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.CurrencyChangeStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardCurrencyStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardTalsaRenStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.DashboardUpdatedAtItemStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.TalsaRenExchangeRateStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrencyCompaniesStateModel
import ge.tnet.superapp.features.currency.analytics.presentation.currencies.models.CurrencyStateModel
import mapping.TransitDateMapper
import retrofit2.Response

/**
 * Depends only on the data source, which supplies both the api used for requests and the
 * headerProvider used by the header-based calls.
 */
internal class RenveVexRepositoryImpl(
    private val dataSource: CurrencyAnalyticsDataSourceImpl,
) : RenveVexRepository {
    /**
     * Forces a remote fetch strategy. An HTTP error becomes DomainException.ServerError, and a
     * thrown exception such as a null body is returned as a failure.
     */
    override suspend fun getCompanyList(): Result<List<CompanyStateModel>> =
        try {
            dataSource.api.getCompanyList(FetchStrategy.Remote)
                .toResult<List<CompanyResponse>, List<CompanyStateModel>> { data -> CompanyResponseMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getCompanyCurrencies(companyId: String): Result<List<CompanyCurrencyStateModel>> =
        try {
            // The companyId is passed through unchanged, so its validation is left to the API.
            dataSource.api.getCompanyCurrencies(companyId, FetchStrategy.Remote)
                .toResult<List<CompanyCurrencyResponse>, List<CompanyCurrencyStateModel>> { data -> CompanyCurrencyMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getDashboard(): Result<List<RenveVexDashboardStateModel>> =
        try {
            // getHeaders(true) runs inside the try, so a failure while building headers also ends
            // up as Result.failure instead of escaping.
            dataSource.api.getDashboard(dataSource.headerProvider.getHeaders(true))
                .toResult<List<RenveVexDashboardAPIModel>, List<RenveVexDashboardStateModel>> { data -> DashboardMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getCurrencies(): Result<List<CurrencyStateModel>> =
        try {
            dataSource.api.getCurrencies(dataSource.headerProvider.getHeaders(true))
                .toResult<List<CurrenciesResponse>, List<CurrencyStateModel>> { data -> CurrencyMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getCurrencyCompanies(currencyId: String): Result<CurrencyCompaniesStateModel> =
        try {
            // Unlike the other reads, the payload here is a single object rather than a list, so
            // the mapper receives one CurrencyCompaniesResponse.
            dataSource.api.getCurrencyCompanies(currencyId, FetchStrategy.Remote)
                .toResult<CurrencyCompaniesResponse, CurrencyCompaniesStateModel> { data -> CurrencyCompaniesMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun toggleFavorite(companyId: String, enabled: Boolean): Result<Boolean> =
        try {
            // The body is built inside the try, so both building the body and sending it are
            // covered by the catch.
            val body = ToggleFavoriteBody(companyId, enabled)
            // The returned Boolean is the server's reported result flag, not the enabled value
            // that was requested.
            dataSource.api.toggleFavorite(dataSource.headerProvider.getHeaders(true), body)
                .toResult<ToggleFavoriteResponse, Boolean> { data -> ToggleFavoriteMapper(data) }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun setNotification(isEnabled: Int, currencyId: String): Result<Any> {
        // Here the body is built before the try, so only the request and the unwrapping are
        // covered by the catch. The body takes currencyId first and isEnabled second, which is the
        // reverse of this method's parameter order.
        val body = CurrencyNotificationRequestBody(currencyId, isEnabled)
        return try {
            dataSource.api.setNotification(dataSource.headerProvider.getHeaders(true), body)
                .toResult<Any, Any> { data -> data }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Keeps the server's updatedAt as it is and converts each item through TransitDateMapper.map,
     * keeping their order.
     */
    private object CurrencyCompaniesMapper {
        operator fun invoke(response: CurrencyCompaniesResponse): CurrencyCompaniesStateModel =
            CurrencyCompaniesStateModel(
                updatedAt = response.updatedAt,
                items = response.items.map(TransitDateMapper::map),
            )
    }

    /**
     * Reduces the favorite toggle response to its result flag.
     */
    private object ToggleFavoriteMapper {
        operator fun invoke(response: ToggleFavoriteResponse): Boolean =
            response.result
    }

    /**
     * Copies id, title, isFavorite and image one to one, keeping the list order and length.
     */
    private object CurrencyMapper {
        operator fun invoke(responses: List<CurrenciesResponse>): List<CurrencyStateModel> =
            responses.map { response ->
                CurrencyStateModel(
                    id = response.id,
                    title = response.title,
                    isFavorite = response.isFavorite,
                    image = response.image,
                )
            }
    }

    /**
     * Converts each dashboard section by its concrete subtype, keeping the order of the sections.
     * The when has no else branch, so a new API subtype fails compilation until it is mapped here.
     * Every section converts its type through DashboardTypeMapper. The main companies section also
     * maps each rate, turning a null notification flag into false and converting the affect enum.
     */
    private object DashboardMapper {
        operator fun invoke(
            models: List<RenveVexDashboardAPIModel>,
        ): List<RenveVexDashboardStateModel> =
            models.map { model ->
                when (model) {
                    is RenveVexDashboardAPIModel.DashboardCompaniesAPIModel ->
                        RenveVexDashboardStateModel.DashboardCompaniesStateModel(
                            type = DashboardTypeMapper(model.type),
                            items = model.items.map(TransitDateMapper::map),
                        )

                    is RenveVexDashboardAPIModel.DashboardMainCompaniesAPIModel ->
                        RenveVexDashboardStateModel.DashboardMainCompaniesStateModel(
                            type = DashboardTypeMapper(model.type),
                            items = model.items.map { company ->
                                DashboardTalsaRenStateModel(
                                    id = company.id,
                                    title = company.title,
                                    image = company.image,
                                    exchangeRates = company.exchangeRates.map { rate ->
                                        TalsaRenExchangeRateStateModel(
                                            isNotificationActive = rateIsNotificationActive(rate),
                                            change = CurrencyChangeStateModel(
                                                title = rate.change.title,
                                                affect = rate.change.affect.toAffectType(),
                                            ),
                                            currencyId = rate.currencyId,
                                            buy = rate.buy,
                                        )
                                    },
                                )
                            },
                        )

                    is RenveVexDashboardAPIModel.DashboardUpdatedAtAPIModel ->
                        RenveVexDashboardStateModel.DashboardUpdatedAtStateModel(
                            type = DashboardTypeMapper(model.type),
                            items = model.items.map { item ->
                                DashboardUpdatedAtItemStateModel(
                                    id = item.id,
                                    title = item.title,
                                )
                            },
                        )

                    is RenveVexDashboardAPIModel.DashboardCurrenciesAPIModel ->
                        RenveVexDashboardStateModel.DashboardCurrenciesStateModel(
                            type = DashboardTypeMapper(model.type),
                            items = model.items.map { item ->
                                DashboardCurrencyStateModel(
                                    id = item.id,
                                    key = item.key,
                                    isSelected = item.isSelected,
                                    title = item.title,
                                )
                            },
                        )
                }
            }
    }

    /**
     * Builds each company currency with its nested exchange rates, copying only id and currency
     * from each rate.
     */
    private object CompanyCurrencyMapper {
        operator fun invoke(
            responses: List<CompanyCurrencyResponse>,
        ): List<CompanyCurrencyStateModel> =
            responses.map { response ->
                CompanyCurrencyStateModel(
                    id = response.id,
                    title = response.title,
                    key = response.key,
                    image = response.image,
                    exchangeRates = response.exchangeRates.map { rate ->
                        CurrencyExchangeRateStateModel(
                            id = rate.id,
                            currency = rate.currency,
                        )
                    },
                )
            }
    }

    /**
     * Copies id, title and image of each company, so the result has one entry per response.
     */
    private object CompanyResponseMapper {
        operator fun invoke(
            responses: List<CompanyResponse>,
        ): List<CompanyStateModel> =
            responses.map { response ->
                CompanyStateModel(
                    id = response.id,
                    title = response.title,
                    image = response.image,
                )
            }
    }
}

/**
 * Maps the data of a successful [BaseResponse] body, or fails with the error body text
 * ("Unknown" when there is none).
 */
private inline fun <reified T : Any, R> Response<*>.toResult(mapper: (T) -> R): Result<R> {
    // isSuccessful covers HTTP status codes 200 through 299, and only those responses are
    // unwrapped and mapped.
    if (isSuccessful) {
        // A null body, or a body that is not a BaseResponse, throws a NullPointerException here.
        // Every caller catches it and returns it as Result.failure.
        val response = (body()!! as? BaseResponse<*>)!!
        // Because T is reified, the cast is checked against T's class but not its type arguments.
        // For example, List<CompanyResponse> is checked only as List, so a wrong element type
        // shows up later inside the mapper.
        return Result.success(mapper(response.data as T))
    }
    // The text "Unknown" is used only when errorBody() returns null. Otherwise the error body is
    // read in full and its text is used as it stands.
    val message = errorBody()?.string() ?: "Unknown"
    return Result.failure(DomainException.ServerError(message))
}

/**
 * Maps the enum constants one to one by name. There is no else branch, so adding a constant to
 * AffectAPIType breaks compilation until it is handled here.
 */
private fun AffectAPIType.toAffectType(): AffectType =
    when (this) {
        AffectAPIType.POSITIVE -> AffectType.POSITIVE
        AffectAPIType.NEGATIVE -> AffectType.NEGATIVE
        AffectAPIType.NEUTRAL -> AffectType.NEUTRAL
    }

/**
 * A missing notification flag from the API is treated as inactive, so a null value maps to false.
 */
private fun rateIsNotificationActive(rate: TalsaRenExchangeRateAPIModel): Boolean =
    rate.isNotificationActive ?: false
