package generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component's marker (Hilt's ServiceComponent in its generated shape): a component
 * that injects a service.
 */
public interface InjectedComponent extends GeneratedComponent {
}
