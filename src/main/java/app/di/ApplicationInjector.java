/*
 * Declares the one method that injects the application; InjectableApplication calls it at most
 * once from onCreate.
 */
package app.di;

import ge.tnet.superapp.SuperApplication;

public interface ApplicationInjector {
    void injectApplication(SuperApplication application);
}
