/*
 * Acts as a function that, when called, refreshes the view model and shows the pull-to-refresh
 * indicator.
 */
package app.template.manage

import ge.tnet.superapp.features.groups.and.templates.presentation.manageTemplate.vm.ManageTemplateScreenViewModel

class ReloadAction(
  private val viewModel: ManageTemplateScreenViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.refresh(showPullToRefresh = true)
  }
}
