/*
 * Builds an initial VehicleCheckState from store.args: "ab123cd" becomes vehicleNumber "AB123CD"
 * with inputEnabled true, while an empty number leaves input disabled.
 */
package app.vehicle.check

class VehicleNumberReducer(
    private val store: VehicleCheckContract
) : (VehicleCheckContract.VehicleCheckArgs) -> VehicleCheckContract.VehicleCheckState {

    override fun invoke(it: VehicleCheckContract.VehicleCheckArgs) =
        VehicleCheckContract.VehicleCheckState(
            vehicleNumber = store.args.vehicleNumber.uppercase(),
            inputEnabled = store.args.vehicleNumber.isNotEmpty()
        )
}
