/*
 * Holds the application-wide component in one final field that is set when the holder is
 * constructed.
 */
package app.di;

public final class ComponentScopeHolder {
    public final AppComponent singletonComponent;

    public ComponentScopeHolder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
