package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to set its target fragment.
 */
public class TargetFragmentSetViolation(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int,
) : TargetUsageViolation(
    1,
    fragment,
    "Attempting to set target fragment $targetFragment with request code $requestCode" +
        " for fragment $fragment"
)
