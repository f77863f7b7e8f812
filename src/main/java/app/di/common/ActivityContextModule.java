package app.di.common;

/**
 * The activity module of the sign-in bindings. Its provider methods are written out inline in
 * ActivityComponentImpl; the component only keeps the instance, as generated components do.
 */
public final class ActivityContextModule {
}
