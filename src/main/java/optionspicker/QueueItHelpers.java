/*
 * Groups unrelated static helpers: 1-based ordinal predicates, ordinal-to-name lookups, a
 * name-to-ordinal parser, and wrappers that put calls on a k_2 composer in a fixed order. The
 * composer wrappers call e with given values around a central step or read g() only after their
 * calls. The instance methods fulfil two interfaces: i returns ExecutorsRegistrar.b.get() and
 * invoke ignores its argument. The constructor keeps no state.
 */
package optionspicker;

import app.layout.e0_2;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import d0.d_2;
import d0.y1_2;

import hg.x_2;

import m5.m_2;

import v0.k_2;

import y.a0_2;

public final class QueueItHelpers implements hg.e_2, m_2.a_2 {
    public QueueItHelpers(r5.b_2.a_2 source, boolean flag) {}

    /**
     * Ordinals are 1-based: 2 and 4 give true, 1 and 3 give false, and any other value, such as 0
     * or 5, raises NullPointerException through throw null.
     */
    public static boolean isSecondOrFourth(int ordinal) {
        if (ordinal == 1 || ordinal == 3) {
            return false;
        }
        if (ordinal == 2 || ordinal == 4) {
            return true;
        }
        // Any other ordinal is invalid.
        throw null;
    }

    /**
     * Same 1-based scheme split the other way: 3 and 4 give true, 1 and 2 give false, and anything
     * else raises NullPointerException.
     */
    public static boolean isThirdOrFourth(int ordinal) {
        if (ordinal == 1 || ordinal == 2) {
            return false;
        }
        if (ordinal == 3 || ordinal == 4) {
            return true;
        }
        // Any other ordinal is invalid.
        throw null;
    }

    /**
     * The policy from y1_2.a is built between composer.e(valueBefore) and composer.e(valueAfter)
     * and is returned unchanged; composer and policyComposer are separate parameters.
     */
    public static e0_2 createMeasurePolicy(k_2 composer, int valueBefore, d_2.g arrangement, h1.b_2.b_3 horizontalAlignment, k_2 policyComposer, int valueAfter) {
        composer.e(valueBefore);
        e0_2 measurePolicy = y1_2.a(arrangement, horizontalAlignment, policyComposer);
        composer.e(valueAfter);
        return measurePolicy;
    }

    /**
     * y.m_2.c runs on the first four arguments, then e is called with valueBefore and valueAfter,
     * and g() is read only after all of them.
     */
    public static Object readAfterCalls(int first, int second, a0_2 target, int third, k_2 composer, int valueBefore, int valueAfter) {
        y.m_2.c(first, second, target, third);
        composer.e(valueBefore);
        composer.e(valueAfter);
        return composer.g();
    }

    /**
     * U(flag) and e(value) must both run before g() is read.
     */
    public static Object readAfterFlag(k_2 composer, boolean flag, int value) {
        composer.U(flag);
        composer.e(value);
        return composer.g();
    }

    /**
     * For example 2 gives "READ_ONLY"; any ordinal outside 1 to 3, including 0, gives the literal
     * string "null", not a null reference.
     */
    public static String accessModeName(int ordinal) {
        return ordinal == 1 ? "READ_AND_WRITE" : ordinal == 2 ? "READ_ONLY" : ordinal == 3 ? "WRITE_ONLY" : "null";
    }

    /**
     * Same scheme as accessModeName: 1 to 3 map to names and anything else gives the string
     * "null".
     */
    public static String flexibilityName(int ordinal) {
        return ordinal == 1 ? "INFLEXIBLE" : ordinal == 2 ? "FLEXIBLE_UPPER_BOUND" : ordinal == 3 ? "FLEXIBLE_LOWER_BOUND" : "null";
    }

    /**
     * Covers ordinals 1 to 5, e.g. 4 gives "REGISTERED"; others give the string "null".
     */
    public static String registrationStatusName(int ordinal) {
        return ordinal == 1 ? "ATTEMPT_MIGRATION" : ordinal == 2 ? "NOT_GENERATED" : ordinal == 3 ? "UNREGISTERED" : ordinal == 4 ? "REGISTERED" : ordinal == 5 ? "REGISTER_ERROR" : "null";
    }

    /**
     * Maps names to ordinals 1 to 7 in the order checked, e.g. "afterevent" gives 4; matching uses
     * String.equals and is case-sensitive, so "Queue" throws IllegalArgumentException.
     */
    public static int redirectTypeFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("unknown")) {
            return 1;
        }
        if (name.equals("queue")) {
            return 2;
        }
        if (name.equals("safetynet")) {
            return 3;
        }
        if (name.equals("afterevent")) {
            return 4;
        }
        if (name.equals("disabled")) {
            return 5;
        }
        if (name.equals("directLink")) {
            return 6;
        }
        if (name.equals("idle")) {
            return 7;
        }
        throw new IllegalArgumentException("No enum constant com.queue_it.androidsdk.RedirectType.".concat(name));
    }

    @Override
    public Object i(x_2 container) {
        return ExecutorsRegistrar.b.get();
    }

    @Override
    public void invoke(Object listener) {
        // Nothing is done for this event.
    }
}
