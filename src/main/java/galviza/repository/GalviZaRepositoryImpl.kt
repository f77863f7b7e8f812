/*
 * Implements the banking card repository over the service reached through api.service, with one
 * API call per method. On success each method unwraps the response body's data field. Otherwise it
 * builds a failure whose message is the error body text, so callers receive only the inner data or
 * a Throwable.
 */
package galviza.repository

import network.ServiceHolder
import ge.tnet.superapp.features.settings.api.models.galviZa.GalviZaAPIModel
import ge.tnet.superapp.features.settings.api.models.galviZa.DeleteBankingCardResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.FavoriteResultResponse
import ge.tnet.superapp.features.settings.api.models.galviZa.SaveBankingCardResponse
import app.settings.api.BankingCardApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each method maps a successful response with data to success, an unsuccessful response to
 * failure, and any exception other than cancellation to failure.
 */
class GalviZaRepositoryImpl(
    val api: ServiceHolder<BankingCardApi>
) : GalviZaRepository {

    override suspend fun saveBankingCard(): Result<SaveBankingCardResponse> {
        return try {
            val response = api.service.saveBankingCard()

            if (response.isSuccessful) {
                // If the body or its data is null, the double bang throws NullPointerException,
                // which the Exception catch turns into a failure, so success never carries null.
                val result = response.body()!!.data!!
                result.let {
                    Result.success(it)
                }
            } else {
                // Create a clear message from the error object
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                // The error body's text becomes the message, or "Unknown" when the error is null.
                Result.failure(Throwable(errorMessage))
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of returning a failure; this
            // catch must come before the Exception one, since CancellationException is itself an
            // Exception.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteBankingCard(id: String): Result<DeleteBankingCardResponse> {
        return try {
            val response = api.service.deleteBankingCard(id)

            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                result.let {
                    Result.success(it)
                }
            } else {
                // For example, an error body reading "card not found" yields a failure whose
                // message is exactly that text.
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(Throwable(errorMessage))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    override suspend fun getGalviZa(): Result<List<GalviZaAPIModel>> {
        return try {
            val response = api.service.getGalviZa()

            if (response.isSuccessful) {
                // The returned list is the data field as received; no filtering or ordering
                // happens here.
                val result = response.body()!!.data!!
                result.let {
                    Result.success(it)
                }
            } else {
                // Create a clear message from the error object
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(Throwable(errorMessage))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun makeBankingCardFavorite(id: String): Result<FavoriteResultResponse> {
        return try {
            // No favorite state is kept here; every call goes straight to toggleFavoriteCard with
            // the given id.
            val response = api.service.toggleFavoriteCard(id)
            if (response.isSuccessful) {
                val result = response.body()!!.data!!
                result.let {
                    Result.success(it)
                }
            } else {
                val errorMessage = response.errorBody()?.string() ?: "Unknown"
                Result.failure(Throwable(errorMessage))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other exception, such as a network or parsing error, is returned unchanged as
            // the failure.
            Result.failure(e)
        }
    }
}
