package templateslist

import androidx.navigation.NavArgumentBuilder

/**
 * Configures the navigation argument `group`.
 */
internal val GroupNavArgumentConfig: NavArgumentBuilder.() -> Unit = {
    type = TemplatesListNavigation.groupArgType
    nullable = false
}
