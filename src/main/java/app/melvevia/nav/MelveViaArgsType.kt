package app.melvevia.nav

import types.TypeWrapper
import app.vehicle.check.VehicleCheckContract

/**
 * Supplies the type that Gson needs to parse VehicleCheckArgs from JSON.
 */
class MelveViaArgsType : TypeWrapper<VehicleCheckContract.VehicleCheckArgs>()
