package repository.helpcenter

import app.events3.ApiClient
import app.settings.api.PersonalInformationApi
import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * This class is responsible for fetching help options from the API.
 *
 * @property api The API client used for making network requests.
 */
class HelpCenterRepositoryImpl(
  private val api: ApiClient
) :  HelpCenterRepository {

  /**
   * Fetches the help options from the API.
   *
   * @return A [Result] containing a list of [HelpCenterAPIModel] if the request was successful, or an exception if it failed.
   */
  override suspend fun getHelpOptions() : Result<List<HelpCenterAPIModel>> {
    return try {
      // If service is not a PersonalInformationApi, this cast throws and the catch below returns a
      // failed Result.
      val response = (api.service as PersonalInformationApi).getHelpCenter()

      if (response.isSuccessful()) {
        // A null body or null data throws here and is also turned into a failure.
        return Result.success(response.body()!!.data!!)
      } else {
        // Uses "Unknown" when there is no error body.
        Result.failure(Throwable(response.errorBody()?.string() ?: "Unknown"))
      }
    } catch (e : CancellationException) {
      throw e
    } catch (e : Exception) {
      Result.failure(e)
    }
  }
}
