package app.auth.callback;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;

import ge.tnet.superapp.features.auth.facebook.auth.FacebookAuth;

/**
 * Ignores the result. It clears the current session state, turns off express login and then starts
 * a fresh Facebook login.
 */
public final class ExpressLoginResetCallback implements GraphRequest.Callback {
    public final FacebookAuth auth;

    public ExpressLoginResetCallback(FacebookAuth objectVal) {
        this.auth = objectVal;
    }

    @Override
    public final void onCompleted(GraphResponse result) {
        // Log-out clears the access and authentication tokens and the profile, and writes
        // express_login_allowed as false before logIn() runs.
        LoginManager.getInstance().logOut();

        auth.logIn();
    }

}
