/*
 * Captures the generic VehicleCheckArgs type so Gson can deserialize it.
 */
package app.melvevia.nav

import com.google.gson.reflect.TypeToken
import app.vehicle.check.VehicleCheckContract

class MelveViaArgsType : TypeToken<VehicleCheckContract.VehicleCheckArgs>()
