package passengerdetails

import app.args.RailwayPassengerDetailsArgs
import typetoken.TypeWrapper

/**
 * Supplies the type that Gson needs when parsing the args string.
 */
class PassengerDetailsArgsType : TypeWrapper<RailwayPassengerDetailsArgs>()
