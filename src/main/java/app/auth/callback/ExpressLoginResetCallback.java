package app.auth.callback;

import android.content.SharedPreferences;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import ge.tnet.superapp.features.auth.facebook.auth.FacebookAuth;

import ia.e0_2;
import ia.h0_2;
import ia.h_2;
import ia.j0_2;
import ia.z_2;

import java.util.Date;

/**
 * Ignores the result. It clears the current session state, turns off express login and then starts
 * a fresh Facebook login.
 */
public final class ExpressLoginResetCallback implements z_2.b_2 {
    public final FacebookAuth auth;

    public ExpressLoginResetCallback(FacebookAuth objectVal) {
        this.auth = objectVal;
    }

    @Override
    public final void a(e0_2 result) {
        FacebookAuth facebookAuth = this.auth;

        Intrinsics.checkNotNullParameter(facebookAuth, "this$0");

        Date date = ia.a_2.Q;

        // Clear the current session before express login is disabled.
        ia.a_2.b_2.d(null);
        hb.e0_2 loginManager = hb.e0_2.f.a();
        ia.a_2.b_2.d(null);
        h_2.b_2.a(null);

        Parcelable.Creator<h0_2> creator = h0_2.CREATOR;

        j0_2.d.a().a(null, true);

        // The flag is written before logIn() runs. apply() updates the in-memory preferences at
        // once, so the new login already reads express_login_allowed as false.
        SharedPreferences prefs = loginManager.c;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("express_login_allowed", false);
        editor.apply();

        facebookAuth.logIn();
    }

}
