/*
 * Implements many callback interfaces on one object whose kind field only changes what g builds
 * from a Bundle. b builds a Tink key template for AesGcmHkdfStreaming keys from parameters, i
 * wraps such a key in xf.a_2, c builds a selection from a layout's stored offsets, e scores codecs
 * by name, f reads the installer name, and h schedules a task on an executor.
 */
package app.bridge;

import android.content.Context;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.SparseBooleanArray;

import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.bridge.p_2;
import app.bridge.q_2;
import app.bridge.t0_2;
import app.bridge.t_2;
import app.bridge.w_2;

public final class ProtocolAdapter implements t_2, j5.j_2.a_2, u5.r_2.f_2, xa.m_2.a_2, bc.j_2, com.google.crypto.tink.internal.v_2.a_2, com.google.crypto.tink.internal.t_2.a_2, bi.f_2.a_2, gh.a_2.a_3, qg.a_2.a_3 {
    // Selects which object g(Bundle) builds.
    public final int kind;

    public ProtocolAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(gh.b_2 value) {
    }

    @Override
    public final com.google.crypto.tink.internal.z_2 b(pf.k_2 rawParameters) throws GeneralSecurityException {
        vf.i_2 parameters = (vf.i_2) rawParameters;
        com.google.crypto.tink.internal.s_2 serializer = wf.b_2.a;
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 templateBuilder = uf.l_2.M();
        templateBuilder.m();
        // The template carries the type URL, and its value is the serialized format holding the
        // size from parameters.a and the streaming settings from wf.b_2.b.
        uf.l_2.G((uf.l_2) templateBuilder.G, "type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey");
        com.google.crypto.tink.shaded.protobuf.w_2.a_2 formatBuilder = uf.e_2.L();
        int intValue = parameters.a.intValue();
        formatBuilder.m();
        uf.e_2.H((uf.e_2) formatBuilder.G, intValue);
        uf.f_2 streamingParams = wf.b_2.b(parameters);
        formatBuilder.m();
        uf.e_2.G((uf.e_2) formatBuilder.G, streamingParams);
        com.google.crypto.tink.shaded.protobuf.h_2.f_2 formatBytes = ((uf.e_2) formatBuilder.j()).f();
        templateBuilder.m();
        uf.l_2.H((uf.l_2) templateBuilder.G, formatBytes);
        templateBuilder.m();
        uf.l_2.I((uf.l_2) templateBuilder.G);
        uf.l_2 template = (uf.l_2) templateBuilder.j();
        return new com.google.crypto.tink.internal.z_2(template, com.google.crypto.tink.internal.f0_2.b(template.K()));
    }

    @Override
    public final q_2 c(t0_2 layout) {
        p_2 info = layout.e;
        // Anchors come from info.a applied to info.c and info.d; the selection counts as crossed
        // only when layout.b() is 1.
        q_2 selection = new q_2(info.a(info.c), info.a(info.d), layout.b() == 1);
        return w_2.e(selection, layout);
    }

    @Override
    public final Object d(JsonReader jsonReader) throws IOException {
        return qg.a_2.b(jsonReader);
    }

    @Override
    public final int e(Object obj) {
        u5.n_2 codecInfo = (u5.n_2) obj;
        Pattern pattern = u5.r_2.a;
        // Codec names starting with OMX.google score 1 and every other name 0;
        // OMX.google.h264.decoder gives 1.
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final String f(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // With no recorded installer the method returns the empty string and
        // FirebaseCommonRegistrar.a is not called.
        if (installerPackageName != null) {
            return FirebaseCommonRegistrar.a(installerPackageName);
        }
        return "";
    }

    @Override
    public final j5.j_2 g(Bundle bundle) {
        switch (kind) {
            case 1:
                // Each of the three ints reads -1 when its key is absent.
                return new j5.l_2(bundle.getInt(j5.l_2.L, -1), bundle.getInt(j5.l_2.M, -1), bundle.getInt(j5.l_2.N, -1),
                        bundle.getByteArray(j5.l_2.O));
            default:
                ArrayList<Integer> values = bundle.getIntegerArrayList(j5.k0_2.a_2.H);
                // An absent list returns the shared j5.k0_2.a_2.G; otherwise each listed int
                // becomes a true key, so [3, 1] marks 1 and 3.
                if (values == null) {
                    return j5.k0_2.a_2.G;
                }
                SparseBooleanArray flags = new SparseBooleanArray();
                for (int i = 0; i < values.size(); i++) {
                    flags.append(values.get(i).intValue(), true);
                }
                return new j5.k0_2.a_2(new j5.r_2(flags));
        }
    }

    @Override
    public final void h(boolean enabled) {
        if (enabled) {
            sa.e_2 instance = sa.e_2.a;
            // When cb.a_2.b returns true for sa.e_2, nothing is scheduled.
            if (cb.a_2.b(sa.e_2.class)) {
                return;
            }
            try {
                sa.c_2 task = new sa.c_2(0);
                xa.i0_2 utility = xa.i0_2.a;
                try {
                    // Exceptions from execute, such as a rejected submission, are dropped here;
                    // any other Throwable in the outer block goes to cb.a_2.a.
                    ia.v_2.c().execute(task);
                } catch (Exception ignored) {
                }
            } catch (Throwable throwable) {
                cb.a_2.a(sa.e_2.class, throwable);
            }
        }
    }

    @Override
    public final Object i(android.support.v4.media.b_2 key) throws GeneralSecurityException {
        vf.a_2 streamingKey = (vf.a_2) key;
        return new xf.a_2(streamingKey);
    }

    @Override
    public final void j(Exception exception) {
    }
}
