/*
 * Holds the application-wide component in one final field, set at construction.
 */
package app.di;

public final class ActionDispatcher {
    public final AppComponent singletonComponent;

    public ActionDispatcher(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
