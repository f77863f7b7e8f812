package options.picker

import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import com.google.gson.reflect.TypeToken

/**
 * Its type gives the launch point type passed to fromJson when parsing.
 */
class LaunchPointTypeToken : TypeToken<OptionsPickerLaunchPointType>()
