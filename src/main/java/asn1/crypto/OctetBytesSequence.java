package asn1.crypto;

import yr0.c0_2;
import yr0.h0_2;
import yr0.h_2;
import yr0.n1_2;
import yr0.r1_2;
import yr0.t_2;
import yr0.u1_2;
import yr0.w_2;
import yr0.z_2;

public final class OctetBytesSequence extends t_2 {
    public final byte[] firstBytes;
    public final byte[] lastBytes;
    public final byte[] optionalBytes;

    /**
     * Two elements are first and last octet strings. Three elements put a tagged optional octet
     * string between them.
     */
    public OctetBytesSequence(c0_2 sequence) {
        if (sequence.size() == 2) {
            this.firstBytes = ct0.a_2.a(w_2.E(sequence.I(0)).F);
            this.lastBytes = ct0.a_2.a(w_2.E(sequence.I(1)).F);
            this.optionalBytes = null;
        } else if (sequence.size() == 3) {
            this.firstBytes = ct0.a_2.a(w_2.E(sequence.I(0)).F);
            this.optionalBytes = ct0.a_2.a(((w_2) w_2.G.f(h0_2.F(sequence.I(1)), false)).F);
            this.lastBytes = ct0.a_2.a(w_2.E(sequence.I(2)).F);
        } else {
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override // yr0.t_2, yr0.g_2
    public final z_2 e() {
        // Writes fields in the order they were read, with the optional one under tag 0, so both
        // input layouts are reproduced.
        h_2 vector = new h_2(3);
        vector.a(new n1_2(this.firstBytes));
        byte[] optional = this.optionalBytes;
        if (optional != null) {
            vector.a(new u1_2(false, 0, new n1_2(optional)));
        }
        vector.a(new n1_2(this.lastBytes));
        return new r1_2(vector);
    }
}
