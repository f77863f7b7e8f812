package push;

import ge.tnet.superapp.core.push.service.MessagingService;

/** The injector of the push messaging service (Hilt's generated injector interface). */
public interface PushListener {
    void injectService(MessagingService service);
}
