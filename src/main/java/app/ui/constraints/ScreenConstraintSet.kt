package app.ui.constraints

import app.theme.sizes.SuperSizes
import kotlin.jvm.internal.Lambda

class ScreenConstraintSet(private val params: SuperSizes) :
    Lambda<Unit>(1),
    Function1<d3.t_2, Unit> {
    /**
     * Every reference is created from its OtpDefaults id before any constraint below names it.
     */
    override fun invoke(scope: d3.t_2) {
        // Anchors of the references that are constrained in place further below
        val vin = OtpDefaults.VERSION_IDENTIFIER
        d3.j_2.b_2(-2, vin)
        d3.j_2.a_2(0, vin)
        d3.j_2.b_2(-1, vin)
        d3.j_2.a_2(1, vin)

        val vti = OtpDefaults.TITLE_TEXT
        d3.j_2.b_2(-2, vti)
        d3.j_2.a_2(0, vti)
        d3.j_2.b_2(-1, vti)
        d3.j_2.a_2(1, vti)

        val desc = OtpDefaults.DESCRIPTION_TEXT
        val description =
            d3.h_2(desc)
        val btnId = OtpDefaults.BUTTON

        val btn = d3.h_2(btnId)

        val otpContainer = OtpDefaults.BOX
        d3.j_2.b_2(-2, otpContainer)
        d3.j_2.a_2(0, otpContainer)
        d3.j_2.b_2(-1, otpContainer)
        d3.j_2.a_2(1, otpContainer)

        val method = OtpDefaults.LOGIN_METHODS_ICON
        val loginMethodsIcon = d3.h_2(method)

        val closeButtonId = OtpDefaults.BUTTON_CLOSE
        val closeId = d3.h_2(closeButtonId)

        // Guidelines and barriers are made first because the constraint objects below capture
        // them.
        val startGuideline = scope.c(params.spacing.spacing32)
        val endGuideline = scope.b(params.spacing.spacing32)
        val topBarrier = scope.a(params.spacing.spacing24)
        val bottomBarrier = scope.d(params.spacing.spacing24)

        // Constraints applied in place; their tasks are collected into the set
        val versionConstraints = ConstrainTopAnchor(
            closeId,
            params
        )
        // The version reference gets its own scope, and its tasks count only once they are added
        // to the set.
        val versionScope = d3.e_2(vin)
        versionConstraints.invoke(versionScope)
        // Each addAll must follow its invoke, otherwise tasks added by that invoke are missed.
        val tasks = scope.a
        tasks.addAll(versionScope.b)

        scope.f(closeId, ConstrainStartAnchor(bottomBarrier, params))
        val titleConstraints = ConstrainTwoColumns(
            description,
            startGuideline,
            endGuideline,
            params
        )
        val titleScope = d3.e_2(vti)
        titleConstraints.invoke(titleScope)
        tasks.addAll(titleScope.b)
        val containerConstraints = ConstrainTwoColumnsLayout(
            description,
            startGuideline,
            endGuideline,
            params
        )
        val containerScope = d3.e_2(otpContainer)
        containerConstraints.invoke(containerScope)
        tasks.addAll(containerScope.b)

        // description is passed to the title and container constraints above and receives its own
        // constraints here.
        scope.f(description, ConstrainTopWithBarrier(btn, startGuideline, endGuideline, params))

        scope.f(btn, ConstrainBottomWithBarrier(loginMethodsIcon, startGuideline, endGuideline, params))
        // The icon is tied to both guidelines and topBarrier right here, not through a separate
        // constraint class.
        scope.f(loginMethodsIcon) {
            gb.b_2.q(
                it.d,
                startGuideline,
                0.0f,
                6
            )
            gb.b_2.q(
                it.f,
                endGuideline,
                0.0f,
                6
            )
            it.g.linkTo(topBarrier)
            it.e(d3.f0_2(d3.y_2.F))
        }
    }
}
