package wizardaction

import action.EventAction

/** Submit the wizard's answers: every step is checked, and the wizard is done when all pass. */
object SubmitWizard : EventAction("SubmitWizard")

/** Start the wizard over: back to the first step with no answers. */
object StartOver : EventAction("StartOver")
