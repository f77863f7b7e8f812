/*
 * Injects a messaging service from the application-wide component: injectService reads providers
 * from that component and assigns the value of the environment provider to the service's
 * actionDispatcher field.
 */
package app.di;

import ge.tnet.superapp.core.push.service.MessagingService;
import core.push.registration.FirebaseMessagingManager;

public final class MessagingServiceInjector extends FragmentBase {
    public final AppComponent singletonComponent;

    public MessagingServiceInjector(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public final void injectService(MessagingService service) {
        // The manager is resolved here but not stored on the service.
        FirebaseMessagingManager messagingManager = singletonComponent.authInterceptorProvider.get();
        // A null service throws NullPointerException here, before its field is assigned.
        service.getClass();
        service.actionDispatcher = singletonComponent.environment.get();
    }
}
