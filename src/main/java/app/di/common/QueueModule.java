package app.di.common;

/**
 * The activity module of the queue engine binding. Its provider method is written out inline in
 * ActivityComponentImpl; the component only keeps the instance.
 */
public final class QueueModule {
}
