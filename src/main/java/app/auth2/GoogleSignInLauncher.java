package app.auth2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import api.ClientApi;

import checks.ArgumentChecks;

import client.SignInClient;

import completion.CompletionListener;
import completion.TaskResult;

import ge.tnet.superapp.features.auth.google.auth.GoogleAuth;

import signin.SignInIntents;

public final class GoogleSignInLauncher implements CompletionListener {

    public final GoogleAuth auth;

    public GoogleSignInLauncher(GoogleAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onComplete(TaskResult task) {
        GoogleAuth auth = this.auth;
        ArgumentChecks.checkNotNull("this$0", auth);
        ArgumentChecks.checkNotNull("it", task);

        // A failed task launches nothing.
        if (task.isSuccessful()) {
            SignInClient client = (SignInClient) auth.signInClient.getValue();
            int implementationType = client.implementationType();
            // With index = type - 1, type 3 gives index 2, the fallback intent, and type 4 gives
            // index 3, the plain intent. Any other nonzero type gets the NO_IMPL action.
            int index = implementationType - 1;
            if (implementationType == 0) {
                // Type 0 throws a NullPointerException before any intent is built.
                throw null;
            }
            ClientApi.Options clientOptions = client.options;
            Context context = client.context;
            Intent result;

            // Pick the sign-in intent variant for the client's implementation type.
            if (index != 2) {
                if (index != 3) {
                    GoogleSignInOptions options = (GoogleSignInOptions) clientOptions;
                    SignInIntents.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
                    result = SignInIntents.create(context, options);
                    result.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    // Keeps the default action set by SignInIntents.create.
                    result = SignInIntents.create(context, (GoogleSignInOptions) clientOptions);
                }
            } else {
                GoogleSignInOptions options = (GoogleSignInOptions) clientOptions;
                SignInIntents.logger.debug("getFallbackSignInIntent()", new Object[0]);
                result = SignInIntents.create(context, options);
                result.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // Every branch assigns result, so exactly one intent is launched per successful task.
            auth.signInLauncher.launch(result);
        }
    }
}
