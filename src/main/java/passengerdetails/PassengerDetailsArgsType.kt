package passengerdetails

import app.args.RailwayPassengerDetailsArgs
import types.TypeWrapper
/**
 * Supplies the type that Gson needs when parsing the args string.
 */
class PassengerDetailsArgsType : TypeWrapper<RailwayPassengerDetailsArgs>()
