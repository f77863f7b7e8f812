package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to set its retain instance state.
 */
public class RetainInstanceSetViolation(
    fragment: Fragment,
) : TargetUsageViolation(
    0,
    fragment,
    "Attempting to set retain instance for fragment $fragment"
)
