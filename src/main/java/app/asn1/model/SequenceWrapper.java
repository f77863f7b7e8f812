package app.asn1.model;

import yr0.c0_2;
import yr0.d0_2;
import yr0.g_2;
import yr0.t_2;
import yr0.z_2;

public final class SequenceWrapper extends t_2 {
    public final d0_2 sequence;

    public SequenceWrapper(d0_2 seq) {
        this.sequence = seq;
    }

    @Override
    public final z_2 e() {
        return this.sequence;
    }

    /**
     * Returns null for an empty sequence. An element that is already a PairSequence is returned as
     * is. Any other element is parsed into a new one.
     */
    public final PairSequence getFirstElement() {
        if (this.sequence.F.length == 0) {
            return null;
        }
        g_2 first = this.sequence.F[0];
        if (first instanceof PairSequence) {
            return (PairSequence) first;
        }
        // A null element is rejected rather than skipped.
        if (first == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        return new PairSequence(c0_2.H(first));
    }

    /**
     * Applies the same conversion as getFirstElement to every element. An empty sequence gives an
     * empty array, and a null element throws.
     */
    public final PairSequence[] getElementArray() {
        PairSequence[] result = new PairSequence[this.sequence.F.length];
        int i = 0;
        while (i != result.length) {
            g_2 element = this.sequence.F[i];
            PairSequence pair;
            if (element instanceof PairSequence) {
                pair = (PairSequence) element;
            } else {
                if (element == null) {
                    throw new IllegalArgumentException("null value in getInstance()");
                }
                pair = new PairSequence(c0_2.H(element));
            }
            result[i] = pair;
            i++;
        }
        return result;
    }
}
