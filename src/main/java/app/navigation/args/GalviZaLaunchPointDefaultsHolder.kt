/*
 * Exposes the default launch point type on a named companion, readable as
 * GalviZaLaunchPointDefaultsHolder.launchPointTypeDefault without any instance.
 */
package app.navigation.args

import ge.tnet.superapp.core.navigation.models.galviZa.GalviZaLaunchPointType

interface GalviZaLaunchPointDefaultsHolder {
    /**
     * Holds launchPointTypeDefault, which is GalviZaLaunchPointType.PAYMENT.
     */
    companion object GalviZaLaunchPointDefaults {
        val launchPointTypeDefault = GalviZaLaunchPointType.PAYMENT
    }
}
