package features.carTemplate.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import features.carTemplate.state.ManageCarTemplateState
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.model.ManageNorreVioInputModel
import ge.tnet.superapp.features.groups.and.templates.presentation.manageNorreVio.ui.ManageNorreVioInput

/**
 * index must be below models.size. state.header goes in as the Boolean that
 * ManageNorreVioInputLambda passes as error.
 */
fun manageNorreVioItem(
    models: List<ManageNorreVioInputModel>,
    state: ManageCarTemplateState
): @Composable LazyItemScope.(Int) -> Unit = { index ->

    val model = models[index]

    ManageNorreVioInput(model, state.header)

}
