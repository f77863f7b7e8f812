package app.di;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponentManager;
import ge.tnet.superapp.core.push.service.MessagingService;
import push.PushListener;

/**
 * The Hilt_MessagingService equivalent: on creation, the service is injected by a service
 * component built from the application's singleton component, before the SDK delivers anything.
 */
public abstract class InjectableMessagingService extends FirebaseMessagingService {

    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            AppComponent appComponent = (AppComponent) ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
            PushListener injector = appComponent.serviceComponentBuilder();
            injector.injectService((MessagingService) this);
        }
        super.onCreate();
    }
}
