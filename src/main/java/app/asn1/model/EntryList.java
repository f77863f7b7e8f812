package app.asn1.model;

import c4.n_2;

import java.util.Enumeration;

import yr0.c0_2;
import yr0.d0_2;
import yr0.f_2;
import yr0.g_2;
import yr0.r1_2;
import yr0.t_2;
import yr0.z_2;

public final class EntryList extends t_2 implements f_2 {
    public static final os0.a_2 DEFAULT_PROVIDER = os0.a_2.J;
    public final r1_2 entrySequence;
    public boolean hashCalculated;
    public int cachedHash;
    public final SequenceWrapper[] entries;

    public final android.support.v4.media.b_2 helper;

    /**
     * Null elements stay null in entries. Elements that are not SequenceWrapper are parsed into
     * new wrappers.
     */
    public EntryList(c0_2 seq) {
        this.helper = DEFAULT_PROVIDER;
        this.entries = new SequenceWrapper[seq.size()];
        boolean createNew = true;
        Enumeration e = seq.J();
        int index = 0;
        while (e.hasMoreElements()) {
            Object element = e.nextElement();
            SequenceWrapper newEl = null;
            if (element instanceof SequenceWrapper) {
                newEl = (SequenceWrapper) element;
            } else if (element != null) {
                newEl = new SequenceWrapper(d0_2.F(element));
            }
            // Stays true only while every element was reused unchanged, whether it was already a
            // SequenceWrapper or null. Any freshly built wrapper forces a new r1_2 built from
            // entries.
            createNew &= newEl == element;
            int current = index;
            index++;
            this.entries[current] = newEl;
        }
        // Reuse the source sequence when no element had to be wrapped.
        if (createNew) {
            this.entrySequence = (r1_2) seq.B();
        } else {
            this.entrySequence = new r1_2(this.entries);
        }
    }

    /**
     * Returns null for null input and reuses an existing EntryList instead of copying it.
     */
    public static EntryList getInstance(g_2 obj) {
        if (obj instanceof EntryList) {
            return (EntryList) obj;
        } else if (obj != null) {
            return new EntryList(c0_2.H(obj));
        } else {
            return null;
        }
    }

    @Override
    public final z_2 e() {
        return this.entrySequence;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts only another EntryList or a raw c0_2.
        if (!(o instanceof EntryList) && !(o instanceof c0_2)) {
            return false;
        }
        z_2 orig = ((g_2) o).e();
        // Fast path: the encoded forms match exactly.
        if (this.entrySequence.z(orig)) {
            return true;
        }
        // Otherwise o is parsed and compared through helper. Any parse or comparison failure
        // counts as not equal.
        try {
            return this.helper.f(this, new EntryList(c0_2.H(((g_2) o).e())));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.hashCalculated) {
            return this.cachedHash;
        }
        // Result is cached after the first call, since the fields it reads are final.
        this.hashCalculated = true;

        int hc = 0;
        SequenceWrapper[] entries1 = (SequenceWrapper[]) this.entries.clone();
        for (int i = 0; i != entries1.length; i++) {
            SequenceWrapper seqWrapper = entries1[i];

            // Wrappers with more than one pair fold in every pair. Otherwise only the first pair
            // counts.
            boolean hasLargeSequence = seqWrapper.sequence.F.length > 1;
            if (hasLargeSequence) {
                PairSequence[] elements = seqWrapper.getElementArray();
                for (int j = 0; j != elements.length; j++) {
                    PairSequence ps = elements[j];

                    // XOR makes the hash independent of pair and entry order. Two identical pairs
                    // cancel out: h ^ h = 0.
                    hc ^= ps.identifier.hashCode();
                    hc ^= n_2.n(ps.value).hashCode();
                }
            } else {
                PairSequence ps = seqWrapper.getFirstElement();
                hc ^= ps.identifier.hashCode();
                hc ^= n_2.n(entries[i].getFirstElement().value).hashCode();
            }
        }
        this.cachedHash = hc;
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        android.support.v4.media.b_2 h = this.helper;
        return h.P(this);
    }
}
