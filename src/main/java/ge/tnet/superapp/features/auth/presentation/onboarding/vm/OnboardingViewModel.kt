/*
 * Adds nothing to SuperViewModel and only forwards the dispatcher it is given.
 */
package ge.tnet.superapp.features.auth.presentation.onboarding.vm

import app.ui.action2.ActionDispatcher as ViewModelParams
import ge.tnet.superapp.core.product.SuperViewModel

class OnboardingViewModel(params: ViewModelParams) : SuperViewModel(params)
