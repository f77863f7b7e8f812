package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to get its retain instance state.
 */
public class RetainInstanceGetViolation(
    fragment: Fragment,
) : TargetUsageViolation(
    0,
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
