package deliverydate

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object TitleNavArgConfig : Function1<NavArgumentBuilder, Unit> {
    /**
     * Kept identical to SubtitleNavArgConfig; both use NavType.StringType and clear a.b.
     */
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = false
    }
}
