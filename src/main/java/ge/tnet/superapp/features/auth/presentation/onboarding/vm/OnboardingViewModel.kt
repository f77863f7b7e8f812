package ge.tnet.superapp.features.auth.presentation.onboarding.vm

import viewmodel.ViewModelParams
import ge.tnet.superapp.core.product.SuperViewModel

/**
 * This class adds no state or actions of its own beyond SuperViewModel.
 */
class OnboardingViewModel(params: ViewModelParams) : SuperViewModel(params)
