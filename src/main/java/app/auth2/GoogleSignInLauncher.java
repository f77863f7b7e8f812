package app.auth2;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ge.tnet.superapp.features.auth.google.auth.GoogleAuth;

public final class GoogleSignInLauncher implements OnCompleteListener<Void> {

    public final GoogleAuth auth;

    public GoogleSignInLauncher(GoogleAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        GoogleAuth auth = this.auth;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(auth, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");

        // A failed task launches nothing.
        if (task.isSuccessful()) {
            GoogleSignInClient client = auth.getSignInClient();
            // getSignInIntent picks the variant for the client's implementation type: the
            // fallback intent, the plain intent, or the NO_IMPL action.
            Intent result = client.getSignInIntent();
            // Exactly one intent is launched per successful task.
            auth.getSignInLauncher().launch(result);
        }
    }
}
