package asn1.crypto;

import yr0.c0_2;
import yr0.h0_2;
import yr0.h_2;
import yr0.r1_2;
import yr0.t_2;
import yr0.u1_2;
import yr0.z_2;

public final class PairedSequence extends t_2 {
    public final TripleSequence body;
    public final OctetBytesSequence optionalHeader;

    /**
     * Element 0 is reused if it is already an OctetBytesSequence, otherwise parsed, or left null;
     * element 1 is the tagged body.
     */
    public PairedSequence(c0_2 sequence) {
        this.optionalHeader = sequence.I(0) instanceof OctetBytesSequence ? (OctetBytesSequence) sequence.I(0) : sequence.I(0) != null ? new OctetBytesSequence(c0_2.H(sequence.I(0))) : null;
        this.body = new TripleSequence((c0_2) c0_2.G.f(h0_2.F(sequence.I(1)), false));
    }

    @Override // yr0.t_2, yr0.g_2
    public final z_2 e() {
        // Header first, then the body under tag 0, matching the element order read above.
        h_2 vector = new h_2(2);
        vector.a(this.optionalHeader);
        TripleSequence tripleSequence = this.body;
        if (tripleSequence != null) {
            vector.a(new u1_2(false, 0, tripleSequence));
        }
        return new r1_2(vector);
    }
}
