/*
 * Gson type token that keeps RailwayPassengerDetailsArgs' type available at runtime.
 */
package passengerdetails

import app.args.RailwayPassengerDetailsArgs
import com.google.gson.reflect.TypeToken
class PassengerDetailsArgsType : TypeToken<RailwayPassengerDetailsArgs>()
