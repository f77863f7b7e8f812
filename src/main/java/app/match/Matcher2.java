/*
 * Compares two MatchedType values. defaultMatcher is a constant shared by all implementers, taken
 * from DefaultMatcherFactory.Defaults.instance when the interface initialises.
 */
package app.match;

import types.MatchedKind;
import types.MatchedType;

public interface Matcher2 {
    public final DefaultMatcher defaultMatcher = createDefaultMatcher();

    public static interface PairMatcher {
        boolean matches(MatchedKind first, MatchedKind second);
    }

    public static DefaultMatcher createDefaultMatcher() {
        DefaultMatcherFactory.companion.getClass();
        return DefaultMatcherFactory.Defaults.instance;
    }

    boolean matches(MatchedType first, MatchedType second);
}
