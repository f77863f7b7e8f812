package app.fragment.violations

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * A fragment was attempting to be added to a container that is not a FragmentContainerView.
 */
public class InvalidContainerViolation(
    fragment: Fragment,
    container: ViewGroup?,
) : FragmentViolation(
    fragment,
    "Attempting to add fragment $fragment to container " +
        "$container which is not a FragmentContainerView"
)
