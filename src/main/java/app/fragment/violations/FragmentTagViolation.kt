package app.fragment.violations

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Violation that indicates that a fragment tag was used incorrectly. */
public class FragmentTagViolation(
    fragment: Fragment,
    container: ViewGroup?,
) : FragmentViolation(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
