/*
 * Implements several callback interfaces on one object with no fields, so each method works only
 * on its argument. a turns a serialized Tink AesGcmHkdfStreaming key into a key object after
 * checking type URL, version and size; c adjusts one anchor of a layout's selection; d reads a
 * JSON object with name, importance and frames into a pg.r_2; g rebuilds a j5.m0_2 rating from a
 * Bundle; h sets a flag on qa.d_2 and runs its a step.
 */
package app.bridge;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.bridge.p_2;
import app.bridge.q_2;
import app.bridge.t0_2;
import app.bridge.t_2;
import n0.t_2$a_2$b;
import app.bridge.w_2;

public final class CodecAdapter implements t_2, j5.j_2.a_2, m5.m_2.b_2, xa.m_2.a_2, com.google.crypto.tink.internal.d_2.a_2, qg.a_2.a_3 {
    @Override
    public final android.support.v4.media.b_2 a(com.google.crypto.tink.internal.y_2 serialization) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 serializer = wf.b_2.a;
        // A wrong type URL is reported as IllegalArgumentException rather than
        // GeneralSecurityException, so a caller catching only the latter will not see it.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmHkdfStreamingKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmHkdfStreamingParameters.parseParameters");
        }
        try {
            uf.d_2 key = uf.d_2.M(serialization.c, com.google.crypto.tink.shaded.protobuf.o_2.a());
            // Any version other than 0 is rejected before the parameters or key bytes are read.
            if (key.K() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            vf.i_2 parameters = wf.b_2.a(key.J(), key.I().size());
            yf.a_2 keyBytes = yf.a_2.a(key.I().v());
            ad.b_2 secretBytes = new ad.b_2(keyBytes);
            // parameters.a is the size the parameters carry, and the key is built only when it
            // equals the decoded byte count: 32 against 32 bytes passes, 32 against 16 throws Key
            // size mismatch.
            if (parameters.a.intValue() == keyBytes.a.length) {
                return new vf.e_2(parameters, secretBytes);
            }
            throw new GeneralSecurityException("Key size mismatch");
        } catch (com.google.crypto.tink.shaded.protobuf.z_2 exception) {
            throw new GeneralSecurityException("Parsing AesGcmHkdfStreamingKey failed");
        }
    }

    @Override
    public final void b(Object obj, j5.r_2 flags) {
        r5.b_2 listener = (r5.b_2) obj;
    }

    @Override
    public final q_2 c(t0_2 layout) {
        q_2 selection = layout.d;
        // With no selection yet, one is built from the layout alone through w_2.a and no anchor is
        // adjusted.
        if (selection == null) {
            return w_2.a(layout, t_2$a_2$b.a);
        }
        p_2 info = layout.e;
        boolean adjustStart = layout.a;
        q_2.a_2 start = selection.a;
        q_2.a_2 end = selection.b;
        q_2.a_2 adjusted;
        q_2.a_2 previous;
        // Only the start or only the end anchor is adjusted, as the layout says.
        if (adjustStart) {
            adjusted = w_2.b(layout, info, start);
            previous = start;
            start = adjusted;
        } else {
            adjusted = w_2.b(layout, info, end);
            previous = end;
            end = adjusted;
        }
        // When the adjusted anchor equals the old one, the original selection is returned as is
        // and w_2.e is not called.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(adjusted, previous)) {
            // && binds tighter than ||, so this is true whenever layout.b() is 1, or when it is 3
            // and start.b exceeds end.b; b() of 3 with start 8 and end 4 gives true.
            boolean crossed = layout.b() == 1 || layout.b() == 3 && start.b > end.b;
            selection = w_2.e(new q_2(start, end, crossed), layout);
        }
        return selection;
    }

    @Override
    public final Object d(JsonReader jsonReader) throws IOException {
        bh.d_2 transform = qg.a_2.a;
        jsonReader.beginObject();
        Integer importance = null;
        String name = null;
        List list = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            char field = 65535;
            // The hash only narrows to a candidate name; equals confirms it, and any unmatched key
            // keeps 65535 and is skipped by the default branch.
            switch (nextName.hashCode()) {
                case -1720785339:
                    if (nextName.equals("importance")) {
                        field = 0;
                        break;
                    } else {
                        break;
                    }
                case 3373707:
                    if (nextName.equals("name")) {
                        field = 1;
                        break;
                    } else {
                        break;
                    }
                case 93614408:
                    if (nextName.equals("frames")) {
                        field = 2;
                        break;
                    } else {
                        break;
                    }
                default:
                    field = 65535;
                    break;
            }
            // A repeated key keeps its last value, since each branch overwrites the local.
            switch (field) {
                case 0:
                    importance = Integer.valueOf(jsonReader.nextInt());
                    break;
                case 1:
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case 2:
                    ArrayList frameList = new ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        frameList.add(qg.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    list = Collections.unmodifiableList(frameList);
                    Objects.requireNonNull(list, "Null frames");
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Each absent field adds a word to missing; with name and importance absent the message
        // reads Missing required properties: name importance, and importance.intValue() is reached
        // only when nothing is missing.
        String missing = name == null ? " name" : "";
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (list == null) {
            missing = e.h0_2.c(missing, " frames");
        }
        if (missing.isEmpty()) {
            return new pg.r_2(name, importance.intValue(), list);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public final j5.j_2 g(Bundle bundle) {
        String maxStarsKey = j5.m0_2.J;
        c2.e0_2.i(bundle.getInt(j5.l0_2.F, -1) == 2);
        int maxStars = bundle.getInt(j5.m0_2.J, 5);
        // -1.0 marks no rating: a bundle holding only a max of 10 gives the one-argument
        // constructor, while a stored rating uses the two-argument one; an absent max defaults to
        // 5.
        float starRating = bundle.getFloat(j5.m0_2.K, -1.0f);
        return starRating == -1.0f ? new j5.m0_2(maxStars) : new j5.m0_2(maxStars, starRating);
    }

    @Override
    public final void h(boolean enabled) {
        if (enabled) {
            qa.d_2 instance = qa.d_2.a_5;
            // If cb.a_2.b reports qa.d_2 the call returns before touching state; any Throwable
            // from setting the flag or calling a() goes to cb.a_2.a instead of propagating.
            if (cb.a_2.b(qa.d_2.class)) {
                return;
            }
            try {
                qa.d_2.b = true;
                qa.d_2.a_5.a();
            } catch (Throwable throwable) {
                cb.a_2.a(qa.d_2.class, throwable);
            }
        }
    }
}
