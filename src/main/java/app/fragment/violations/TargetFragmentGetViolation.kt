package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to get the target fragment.
 */
public class TargetFragmentGetViolation(
    fragment: Fragment,
) : TargetUsageViolation(
    1,
    fragment,
    "Attempting to get target fragment from fragment $fragment"
)
