package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * Base class extended by the retain-instance and target-fragment usage violations.
 *
 * [kind] is 0 for retain-instance usage and 1 for target-fragment usage.
 */
public abstract class TargetUsageViolation(
    kind: Int,
    fragment: Fragment,
    message: String,
) : FragmentViolation(fragment, message)
