package templateslist

import androidx.navigation.NavArgumentBuilder

/**
 * Configures the navigation argument `modeType`.
 */
internal val ModeTypeNavArgumentConfig: NavArgumentBuilder.() -> Unit = {
    type = TemplatesListNavigation.modeTypeArgType
    nullable = false
}
