package app.vehicle.check

import android.os.Parcelable
import app.mvi.ArgsMarker
import app.mvi.ScreenCommands
import app.mvi.ScreenModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.technical.inspection.models.BannerStateModel
import kotlinx.parcelize.Parcelize

interface VehicleCheckContract : ScreenModel<
        VehicleCheckContract.Args,
        VehicleCheckContract.State,
        VehicleCheckContract.VehicleCheckListener,
        Any,
        >{
    data class State(
        val uiState: UiState = UiState.OK,
        val notificationState: UiState = UiState.OK,
        val banners: List<BannerStateModel> = listOf(BannerStateModel()),
        val vehicleNumber: String = "",
        val lastCheckedVehicleNumber: String = "",
        val inputEnabled:Boolean = false,
    )

    /**
     * Parcelable so the arguments can be written into a Bundle.
     */
    @Parcelize
    data class Args(
        val vehicleNumber: String
    ) : ArgsMarker, Parcelable

    interface VehicleCheckListener : ScreenCommands {
        fun onDismiss()
        fun onCheck()
        fun onClear()
        fun onVehicleNumberInput(vehicleNumber: String)
        fun onBannerAction(actionID: String, bannerID: String)
    }
}
