package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to get the target request code.
 */
public class TargetRequestCodeGetViolation(
    fragment: Fragment,
) : TargetUsageViolation(
    1,
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
