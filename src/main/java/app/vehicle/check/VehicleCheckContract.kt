/*
 * Declares the vehicle check screen's model: its args, its state held in a mutable state flow and
 * the commands the UI can send. Delegates write the state directly, and the args carry the vehicle
 * number the screen is opened with.
 */
package app.vehicle.check

import android.os.Parcelable
import app.mvi.ArgsMarker
import app.mvi.ScreenCommands
import app.mvi.ScreenModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.technical.inspection.models.BannerStateModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.Parcelize

/**
 * Any fills the fourth type slot of ScreenModel, so this contract places no constraint there.
 */
interface VehicleCheckContract : ScreenModel<
        VehicleCheckContract.VehicleCheckArgs,
        VehicleCheckContract.VehicleCheckState,
        VehicleCheckContract.VehicleCheckListener,
        Any,
        >{
    /** The delegates update the screen's state in place. */
    override val state: MutableStateFlow<VehicleCheckState>

    /**
     * Defaults start with one default banner, empty numbers and input disabled.
     */
    data class VehicleCheckState(
        val uiState: UiState = UiState.OK,
        val notificationState: UiState = UiState.OK,
        val banners: List<BannerStateModel> = listOf(BannerStateModel()),
        val vehicleNumber: String = "",
        val lastCheckedVehicleNumber: String = "",
        val inputEnabled:Boolean = false,
    )

    /**
     * Parcelable so the args can be passed through Android bundles when the screen is opened.
     */
    @Parcelize
    data class VehicleCheckArgs(
        val vehicleNumber: String
    ) : ArgsMarker, Parcelable

    /**
     * Banner actions identify both the action and the banner it belongs to.
     */
    interface VehicleCheckListener : ScreenCommands {
        fun onDismiss()
        fun onCheck()
        fun onClear()
        fun onVehicleNumberInput(vehicleNumber: String)
        fun onBannerAction(actionID: String, bannerID: String)
    }
}
