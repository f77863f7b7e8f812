/*
 * Retrofit endpoints for saved payment cards: list, save, delete and toggle favorite, each a
 * suspend call returning the raw Response.
 */
package app.settings.api

import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import ge.tnet.superapp.features.settings.api.models.galviZa.DeleteBankingCardResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.FavoriteResultResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.SaveBankingCardResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BankingCardApi {

    @GET("payments/cards")
    suspend fun getGalviZa(): Response<BaseResponse<List<GalviZaAPIModel>>>

    /**
     * Sends no body or parameters.
     */
    @POST("payments/cards/save")
    suspend fun saveBankingCard(): Response<BaseResponse<SaveBankingCardResponse>>

    /**
     * The card id travels in the query string as card_id, not in the path as address ids do;
     * toggleFavoriteCard below does the same.
     */
    @DELETE("payments/cards/delete")
    suspend fun deleteBankingCard(@Query("card_id") cardId: String): Response<BaseResponse<DeleteBankingCardResponse>>

    @POST("payments/cards/toggle-favorite")
    suspend fun toggleFavoriteCard(@Query("card_id") cardId: String): Response<BaseResponse<FavoriteResultResponse>>
}
