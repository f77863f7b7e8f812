/*
 * Defines the closed set of actions the MelveVia screen can emit, each passing a fixed string id
 * to the Action base. Parameterless actions are singletons. ShowSnackBar and ChangeVehicleNumber
 * carry data and define value equality over it, and the sealed hierarchy gives dispatch code a
 * known list of subtypes.
 */
package ge.tnet.superapp.features.technical.inspection.codegen

import app.ui.action2.Action

sealed class MelveViaAction constructor(
    actionId: String? = null
) : Action(actionId) {
    object GetMelveViaStatus : MelveViaAction("GetMelveViaStatus")

    object SetNotification : MelveViaAction("SetNotification")

    object ClickOnBanner : MelveViaAction("ClickOnBanner")

    class ShowSnackBar : MelveViaAction {
        val title: String
        val type: String

        constructor(title: String, type: String) : super("ShowSnackBar") {
            this.title = title
            this.type = type
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowSnackBar) return false
            if (title != other.title) return false
            if (type != other.type) return false

            return true
        }

        /**
         * Combines the two fields with the usual 31 multiplier, so instances that are equal per
         * equals above share a hash.
         */
        override fun hashCode() = title.hashCode() * 31 + type.hashCode()

        override fun toString() = "ShowSnackBar(title=$title, type=$type)"
    }

    class ChangeVehicleNumber : MelveViaAction {
        val vehicleNumber: String

        constructor(vehicleNumber: String) : super("ChangeVehicleNumber") {
            this.vehicleNumber = vehicleNumber
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeVehicleNumber) return false
            if (vehicleNumber != other.vehicleNumber) return false

            return true
        }

        override fun hashCode() = vehicleNumber.hashCode()

        override fun toString() = "ChangeVehicleNumber(vehicleNumber=$vehicleNumber)"
    }

    object DisplayPermissionsScreen : MelveViaAction("DisplayPermissionsScreen")

    /**
     * Unlike the other subtypes it passes no id, so actionId falls back to its null default.
     */
    class ActivateNotification : MelveViaAction() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Any two ActivateNotification instances are equal because only their classes are
            // compared; a null or an object of another type fails the safe cast and yields false.
            if (javaClass != (other as? ActivateNotification)?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            false.hashCode()
            // The hash comes from the class alone, consistent with equals.
            return javaClass.hashCode()
        }

        override fun toString() = "ActivateNotification(value=false, launchPoint=null)"
    }

}
