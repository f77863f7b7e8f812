/*
 * Holds two composable lambdas as fields of a single object, so the same lambda instances are
 * reused across compositions: one draws a group's section header, the other a full-width spinner.
 */
package app.filter.details3

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.filter.checkbox.SectionHeader
import grouplist.GroupList
import theme.LocalAppTheme
import app.ui.Spinner
import ge.tnet.superapp.features.filter.common.model.DetailsItem

object _IFilterComposables {
    /**
     * An empty group draws no header, a null title shows as an empty string, and the header is
     * never marked selected.
     */
    val groupHeaderLambda = @Composable { group: GroupList<DetailsItem> ->
        if (group.items.isNotEmpty()) {
            SectionHeader(title = group.title ?: "", selected = false)
        }
    }


    val groupBodyLambda = @Composable {
        Spinner(
            size = LocalAppTheme.current.dimens.loaderSize,
            color = Color.Transparent,
            modifier = Modifier.fillMaxWidth().padding(vertical = LocalAppTheme.current.dimens.itemSpacing)
        )
    }
}
