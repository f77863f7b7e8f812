package options.picker

import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import oi.a_2

/**
 * Its b property gives the launch point type passed to fromJson when parsing.
 */
class LaunchPointTypeToken : a_2<OptionsPickerLaunchPointType>()
