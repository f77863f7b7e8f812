package screenstate

import app.vehicle.check.VehicleCheckContract

/**
 * Whether the inspection reminder is on for the plate last checked: the flag of the newest banner
 * (status results are put in front of the banner list).
 */
val VehicleCheckContract.VehicleCheckState.isNotificationActive2: Boolean
    get() = banners.first().isNotificationActive
