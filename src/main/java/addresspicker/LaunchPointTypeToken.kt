/*
 * Subclassing captures the generic type so Gson can deserialize the launch point.
 */
package addresspicker

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.navigation.models.addresses.AddressesLaunchPointType

class LaunchPointTypeToken : TypeToken<AddressesLaunchPointType>()
