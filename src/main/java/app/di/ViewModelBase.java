/*
 * Combines the view-model component builder entry point, the generated component and the
 * application injector into one base that declares no members.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import managers.ViewModelComponentManager;

public abstract class ViewModelBase
        implements ViewModelComponentManager.ViewModelComponentBuilderEntryPoint,
        GeneratedComponent, ApplicationInjector {
}
