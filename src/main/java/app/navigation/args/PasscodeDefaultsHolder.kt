/*
 * Named companion exposing AUTH as the default PasscodeType, reachable through the interface name.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.misc.PasscodeType

interface PasscodeDefaultsHolder {
    companion object PasscodeDefaults {
        val passcodeTypeDefault = PasscodeType.AUTH
    }
}
