/*
 * Loads the signed-in user's personal information into user preferences and exposes a settings
 * screen state. That state merges the local load status and image path with the stored name and
 * avatar. getData runs once on creation and again whenever it is called. Its results are written
 * to preferences, which then flow back into uiState through combine. onAction consumes logout,
 * profile image upload and delete events, settings navigation and upload results for the profile
 * image launch point, returning null when handled and the original action otherwise so another
 * handler can take it.
 */
package ge.tnet.superapp.features.settings.presentation.settings.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import avatar.AvatarUploadResult
import retrocache.RetroCacheManager as CacheManager
import app.cart.actions.FetchCartItemCountAction
import dispatchers.AddressDispatchers as DispatcherProvider
import ge.tnet.superapp.core.data.model.UploadImageLaunchPointType
import ge.tnet.superapp.core.file.upload.worker.AvatarUploadWorker
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.IntentNavigation
import app.navigation.actions3.ClearNavigationNotificationsAction
import app.notification.permissions.NotificationPermissionContent as NotificationPermissionAction
import personalDetails.repository.PersonalInformationRepository
import preferences.AppPreferences
import profileevents.ProfileImageEvent
import core.push.registration.FirebaseMessagingManager
import app.settings.state.SettingsScreenState
import app.settings.profile.deleteProfileImage
import app.settings.profile.setProfileImageId
import strings.StringProvider
import app.navigation.actions2.OpenSettingsAction
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.Action as UiAction
import uploadimage.UploadImageAction
import app.userprefs.UserPreferences
import app.userprefs.UserPreferencesImpl
import java.util.UUID

class SettingsScreenViewModel(
    private val context: Context,
    actionDispatcher: ActionDispatcher,
    internal val personalInformationRepository: PersonalInformationRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val intentNavigation: IntentNavigation,
    userPreferences: UserPreferencesImpl,
    private val appPreferences: AppPreferences,
    private val firebaseMessaging: FirebaseMessagingManager,
    internal val stringProvider: StringProvider,
    private val cacheManager: CacheManager
) : SuperViewModel(actionDispatcher) {
    private val userPreferences: UserPreferences = userPreferences

    /**
     * Holds only the fields this class sets directly, the load status and image path; uiState
     * overwrites the name and profile image from preferences.
     */
    internal val mutableUiState = MutableStateFlow<SettingsScreenState>(
        SettingsScreenState()
    )
    /**
     * combine emits only after all four sources have emitted once, so until then subscribers see
     * the initial local state. The environment value is ignored, but any change to it still
     * triggers a fresh emission. Upstream collection stops 5 seconds after the last subscriber
     * leaves.
     */
    val uiState = combine(
        mutableUiState,
        userPreferences.getFullNameFlow(),
        userPreferences.avatarFlow,
        appPreferences.environmentFlow()
    ) { state, name, avatar, _ ->
        state.copy(
            fullName = name,
            profileImage = avatar,
        )
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), mutableUiState.value)

    init {
        getData()
    }

    /**
     * On success the preferences are written before the state turns OK, so the name and avatar
     * flows already carry the new values; a missing last name or image is stored as an empty
     * string. On failure the thrown error is kept in UiState.Error.
     */
    fun getData() {
        viewModelScope.launch(dispatcherProvider.io) {
            personalInformationRepository.getPersonalInformation()
                .onSuccess { apiModel ->
                    userPreferences.setUserId(apiModel.uuid)
                    userPreferences.setFirstName(apiModel.first_name)
                    userPreferences.setLastName(apiModel.last_name ?: "")
                    userPreferences.setAvatar(apiModel.profile_image ?: "")
                    mutableUiState.update { it.copy(uiState = UiState.OK) }
                }.onFailure {
                    mutableUiState.update { x -> x.copy(uiState = UiState.Error(it)) }
                }
        }
    }

    override fun onAction(action: UiAction): UiAction? {
        when (action) {
            is ProfileImageEvent.LogOut -> {
                // Clearing runs in a coroutine, so the token revocation and dispatches below do
                // not wait for it to finish.
                viewModelScope.launch {
                    appPreferences.clear()
                    userPreferences.clear()
                    cacheManager.cache.trimToSize(-1)
                }
                firebaseMessaging.revokeToken()
                actionDispatcher.dispatch(ClearNavigationNotificationsAction)
                actionDispatcher.dispatch(NotificationPermissionAction.SetPermissionDisplayStatus)
                actionDispatcher.dispatch(FetchCartItemCountAction.FetchCartItemCountDefault)
                // Pops back to the Home route and restores its saved state.
                actionDispatcher.dispatch(
                    NavigateAction(
                        "Home",
                        popUpToRoute = "Home",
                        restoreState = true
                    )
                )
            }

            is ProfileImageEvent.UploadProfileImage -> {
                // Input keys read by AvatarUploadWorker
                val data = workDataOf(
                    "file_url" to action.image.toString(),
                    "username" to uiState.value.fullName,
                    "file_type" to "user_images",
                    "launch_point" to "PROFILE_IMAGE"
                )

                val workRequest =
                    OneTimeWorkRequestBuilder<AvatarUploadWorker>().setInputData(data).build()

                // The unique work name is a fresh UUID, so KEEP never finds an existing chain and
                // every upload request is enqueued separately.
                WorkManager.getInstance(context).beginUniqueWork(
                    UUID.randomUUID().toString(),
                    ExistingWorkPolicy.KEEP,
                    listOf(workRequest)
                ).enqueue()
            }

            is OpenSettingsAction -> {
                intentNavigation.openSettings()
            }

            is AvatarUploadResult.Uploaded -> {
                // Only results from the profile image launch point are handled here; others are
                // returned for another handler.
                if (action.launchPoint == UploadImageLaunchPointType.PROFILE_IMAGE) {
                    viewModelScope.launch(dispatcherProvider.io) {
                        setProfileImageId(action.uuid)
                    }
                } else return action
            }

            is UploadImageAction.OnResult -> {
                if (action.launchPoint == UploadImageLaunchPointType.PROFILE_IMAGE) {
                    // A null path is stored as an empty string, the same value SetDefaultImagePath
                    // uses.
                    mutableUiState.update { it.copy(imagePath = action.imagePath ?: "") }
                } else return action
            }

            is ProfileImageEvent.DeleteProfileImage -> {
                viewModelScope.launch(dispatcherProvider.io) {
                    deleteProfileImage()
                }
            }

            is ProfileImageEvent.SetDefaultImagePath -> {
                mutableUiState.update { it.copy(imagePath = "") }
            }

            else -> return action
        }
        // Reached only by handled branches, signalling that the action was consumed.
        return null
    }
}
