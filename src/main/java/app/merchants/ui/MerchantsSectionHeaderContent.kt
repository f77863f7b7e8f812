/*
 * Renders one category, company or service row as a ClickableItem and, when the row is actionable,
 * opens the payment screen for it. A row is actionable, and drawn as selected, only in VIEW mode
 * or when its configuration is templateable. The click handler repeats that test, so a row that is
 * not actionable ignores taps even though it is shown and may be enabled.
 */
package app.merchants.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.category.CategoryItemConfiguration
import app.category.CardType as ItemType
import app.theme.sizes.LocalSuperImages
import app.navigation.args.PaymentRoutes
import app.textfield.ClickableItem
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import ge.tnet.superapp.core.navigation.models.payments.MerchantsModeType
import ge.tnet.superapp.core.navigation.models.payments.PaymentsItemType

class MerchantsSectionHeaderContent(
    private val events: ActionDispatcher,
    private val modeType: MerchantsModeType,
    private val state: CategoryItemConfiguration,
    private val query: String?,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // Each template flag compares modeType with a single mode, so at most one is true. In VIEW
        // mode all three are false; in CREATE_FROM_GROUP only isCreateTemplateFromGroup is true,
        // and a null query goes out as an empty groupId.
        ClickableItem(
            modifier = Modifier.padding(
                start = LocalSuperImages.current.spacing.medium
            ),
            enabled = enabled,
            item = state,
            isSelected = modeType == MerchantsModeType.VIEW || state.isTemplateable,
            onClick = {
                if (modeType != MerchantsModeType.VIEW && !state.isTemplateable) return@ClickableItem

                val route = PaymentRoutes.paymentScreenRoute(
                    id = state.id,
                    itemType = when (state.type) {
                        // This when is used as a value, so it must cover every CardType; each card
                        // type maps to the payments item type of the same name.
                        ItemType.CATEGORY -> PaymentsItemType.CATEGORY
                        ItemType.COMPANY -> PaymentsItemType.COMPANY
                        ItemType.SERVICE -> PaymentsItemType.SERVICE
                    },
                    title = state.title,
                    isCreateTemplate = modeType == MerchantsModeType.CREATE,
                    isCreateTemplateFromMelsaRix = modeType == MerchantsModeType.CREATE_FROM_TEMPLATES_AND_GROUPS,
                    isCreateTemplateFromGroup = modeType == MerchantsModeType.CREATE_FROM_GROUP,
                    groupId = query.orEmpty()
                )
                events.dispatch(NavigateAction(route))
            }
        )
    }
}
