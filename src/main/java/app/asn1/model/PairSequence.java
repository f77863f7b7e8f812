package app.asn1.model;

import yr0.c0_2;
import yr0.g_2;
import yr0.h_2;
import yr0.r1_2;
import yr0.t_2;
import yr0.v_2;
import yr0.z_2;

public final class PairSequence extends t_2 {
    public final v_2 identifier;
    public final g_2 value;

    public PairSequence(c0_2 seq) {
        // The first element must be a v_2, or the cast throws ClassCastException. Elements past
        // index 1 are ignored.
        this.identifier = (v_2) seq.I(0);
        this.value = seq.I(1);
    }

    @Override
    public final z_2 e() {
        // Encodes back as a two-element sequence, identifier first.
        h_2 v = new h_2(2);
        v.a(identifier);
        v.a(value);
        return new r1_2(v);
    }
}
