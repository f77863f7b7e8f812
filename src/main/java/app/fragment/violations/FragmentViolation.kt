package app.fragment.violations

import androidx.fragment.app.Fragment

/**
 * Base class used for all Fragment-originated violations.
 */
public abstract class FragmentViolation(
    public val fragment: Fragment,
    message: String,
) : RuntimeException(message)
