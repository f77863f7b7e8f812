/*
 * Declares the one method that injects the main activity.
 */
package app.di;

import ge.tnet.superapp.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
