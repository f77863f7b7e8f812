package personalinformation.nav

import h7.g_2

/**
 * Attaches the personal details type to the argument; use the shared instance.
 */
internal class NavArgumentConfigurator : (g_2) -> Unit {
    override fun invoke(type: g_2) {
        type.apply {
            b(PersonalInformationNavArgs.personalDetailsNavType)
            // Argument is not nullable
            a.b = false
        }
    }

    companion object {
        val instance = NavArgumentConfigurator()
    }
}
