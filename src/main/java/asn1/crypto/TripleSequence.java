package asn1.crypto;

import ps0.f_2;

import yr0.c0_2;
import yr0.h0_2;
import yr0.h_2;
import yr0.n1_2;
import yr0.r1_2;
import yr0.t_2;
import yr0.u1_2;
import yr0.v_2;
import yr0.w_2;
import yr0.z_2;

public final class TripleSequence extends t_2 {
    public final v_2 identifier;
    public final byte[] payload;
    public final f_2 optionalExtension;

    /**
     * Two elements are identifier and payload. Three elements put a tagged extension between them,
     * so the payload moves to index 2.
     */
    public TripleSequence(c0_2 sequence) {
        if (sequence.size() == 2) {
            this.identifier = v_2.I(sequence.I(0));
            this.payload = w_2.E(sequence.I(1)).F;
            this.optionalExtension = null;
        } else if (sequence.size() == 3) {
            this.identifier = v_2.I(sequence.I(0));
            c0_2 extensionSequence = (c0_2) c0_2.G.f(h0_2.F(sequence.I(1)), false);
            // An existing f_2 is reused; otherwise the sequence is wrapped in a new one.
            this.optionalExtension = (Object) extensionSequence instanceof f_2 ? (f_2) (Object) extensionSequence : extensionSequence != null ? new f_2(c0_2.H(extensionSequence)) : null;
            this.payload = w_2.E(sequence.I(2)).F;
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override // yr0.t_2, yr0.g_2
    public final z_2 e() {
        // The extension, when present, goes under tag 0 between identifier and payload, mirroring
        // the three-element layout.
        h_2 vector = new h_2(3);
        vector.a(this.identifier);
        f_2 extension = this.optionalExtension;
        if (extension != null) {
            vector.a(new u1_2(false, 0, extension));
        }
        vector.a(new n1_2(this.payload));
        return new r1_2(vector);
    }
}
