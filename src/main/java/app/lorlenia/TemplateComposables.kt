package app.lorlenia

import lambdas.RestartableLambda

internal object TemplateComposables {
    /**
     * Both lambdas are created once and shared by every caller.
     */
    val templateItemLambda = RestartableLambda(-656015661, TemplateItemComposable, false)
    val paymentsScreenLambda = RestartableLambda(-1730109200, PaymentsItemComposable, false)
}
