/*
 * Renders the template info block from the screen state as a column: a localized heading, a medium
 * spacer, then rows built with TemplateItemComponent. Which rows appear depends on the mode and on
 * whether a group name is set. The rows are filled from templateName, selectedGroupName and the
 * template's additionalData list. The heading and every row follow isMockedDataDisplayed: the
 * heading by shimmering and the rows through their isSelected flag.
 */
package app.lorlenia

import app.templatescreen.ManageTemplateScreenState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.extensions.shimmer
import app.theme.sizes.LocalAppColors
import theme.LocalAppDimens
import app.theme.sizes.LocalAppTypography
import app.debt.ui.TemplateItemComponent
import get.tnet.superapp.features.groups.and.templates.api.models.templates.TemplateItemAdditionalDataModel
import ge.tnet.superapp.core.navigation.models.payments.ManageTemplateModeType
import ge.tnet.superapp.R

internal class TemplateInfoItem(private val state: ManageTemplateScreenState) {
    @Composable
    fun invoke(item: LazyItemScope) {
        (state.template?.additionalData)
            ?.let { list ->
                Column {
                    Text(
                        text = stringResource(R.string.manage_template_info),
                        modifier = Modifier.shimmer(
                            state.isMockedDataDisplayed,
                            RoundedCornerShape(LocalAppDimens.current.radius.small),
                        ),
                        style = LocalAppTypography.current.bodyText5,
                        color = LocalAppColors.current.text.primary,
                    )
                    Spacer(Modifier.height(LocalAppDimens.current.spacing.medium))
                    // Only view modes show name and group here. The other modes show them as
                    // editable fields in LorleNiaContent.
                    when (state.mode) {
                        ManageTemplateModeType.VIEW,
                        ManageTemplateModeType.VIEW_FROM_GROUPS_AND_TEMPLATES,
                        ManageTemplateModeType.VIEW_FROM_GROUP,
                        ManageTemplateModeType.VIEW_FROM_SEARCH,
                            -> {
                            TemplateItemComponent(
                                isSelected = state.isMockedDataDisplayed,
                                data = TemplateItemAdditionalDataModel(
                                    title = stringResource(R.string.manage_template_name),
                                    description = state.templateName,
                                )
                            )
                            // takeIf maps an empty name to null, so the group row is added only
                            // for a non-empty selectedGroupName.
                            state.selectedGroupName.takeIf { it.isNotEmpty() }?.let {
                                TemplateItemComponent(
                                    isSelected = state.isMockedDataDisplayed,
                                    data = TemplateItemAdditionalDataModel(
                                        title = stringResource(R.string.manage_template_group),
                                        description = it,
                                    )
                                )
                            }
                        }

                        else -> Unit
                    }
                    // additionalData rows come last in every mode, in list order. An empty list
                    // leaves only the heading and spacer, plus the name and group rows in view
                    // modes.
                    list.forEach { item ->
                        TemplateItemComponent(
                            isSelected = state.isMockedDataDisplayed,
                            data = item,
                        )
                    }
                }
            }
    }
}
