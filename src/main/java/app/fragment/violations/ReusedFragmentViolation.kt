package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * Violation that indicates that a fragment was attempted to be reused.
 */
public class ReusedFragmentViolation(
    fragment: Fragment,
    previousFragmentId: String,
) : FragmentViolation(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
