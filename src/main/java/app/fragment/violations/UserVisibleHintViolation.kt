package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to set its user-visible hint.
 */
public class UserVisibleHintViolation(
    fragment: Fragment,
    isVisibleToUser: Boolean,
) : FragmentViolation(
    fragment,
    "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
)
