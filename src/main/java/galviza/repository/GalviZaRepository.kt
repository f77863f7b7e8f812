/*
 * Declares suspend operations to save, delete and list banking cards and to mark one as favorite,
 * each returning its outcome wrapped in a Result.
 */
package galviza.repository

import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import ge.tnet.superapp.features.settings.api.models.galviZa.DeleteBankingCardResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.FavoriteResultResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.SaveBankingCardResponse

interface GalviZaRepository {
    suspend fun saveBankingCard(): Result<SaveBankingCardResponse>
    /**
     * The id selects the card to delete.
     */
    suspend fun deleteBankingCard(id:String): Result<DeleteBankingCardResponse>
    suspend fun getGalviZa(): Result<List<GalviZaAPIModel>>
    suspend fun makeBankingCardFavorite(id: String): Result<FavoriteResultResponse>
}
