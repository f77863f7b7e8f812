/*
 * Builder block that gives a navigation argument the single-input NavType and forbids null values.
 */
package bottomsheet

import androidx.navigation.NavArgumentBuilder

object SingleInputNavArgsInitializer : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.run {
            type = SingleInputBottomSheetNavigation.SingleInputArgType
            nullable = false
        }
    }
}
