/*
 * Models an ASN.1 sequence of sets of identifier/value pairs, the layout X500Name reads, as a
 * choice object whose encoding is entrySequence. The constructor wraps each set in a
 * SequenceWrapper and keeps a DER sequence for toASN1Primitive. getInstance reuses an existing
 * instance or parses any other encodable. equals and toString go through BCStyle on an X500Name
 * view. hashCode is computed once and cached, combining identifier hashes with IETFUtils canonical
 * strings of the values.
 */
package app.asn1.model;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class EntryList extends ASN1Object implements ASN1Choice {
    public static final X500NameStyle DEFAULT_PROVIDER = BCStyle.INSTANCE;
    /**
     * Encoding returned by toASN1Primitive; its elements line up index for index with entries.
     */
    public final DERSequence entrySequence;
    /**
     * Memo for hashCode: cachedHash only holds the result once hashCalculated is true.
     */
    public boolean hashCalculated;
    public int cachedHash;
    public final SequenceWrapper[] entries;

    /**
     * Always DEFAULT_PROVIDER here; equals and toString both rely on it.
     */
    public final X500NameStyle helper;

    /**
     * The array is sized from seq.size() up front and filled in enumeration order; an element that
     * is neither a SequenceWrapper nor a set makes ASN1Set.getInstance throw
     * IllegalArgumentException.
     */
    public EntryList(ASN1Sequence seq) {
        this.helper = DEFAULT_PROVIDER;
        this.entries = new SequenceWrapper[seq.size()];
        boolean createNew = true;
        Enumeration e = seq.getObjects();
        int index = 0;
        while (e.hasMoreElements()) {
            Object element = e.nextElement();
            SequenceWrapper newEl = null;
            if (element instanceof SequenceWrapper) {
                newEl = (SequenceWrapper) element;
            } else if (element != null) {
                newEl = new SequenceWrapper(ASN1Set.getInstance(element));
            }
            // Stays true only while every element was reused unchanged, whether it was already a
            // SequenceWrapper or null. Any freshly built wrapper forces a new DERSequence built from
            // entries.
            createNew &= newEl == element;
            int current = index;
            index++;
            this.entries[current] = newEl;
        }
        // Reuse the source sequence when no element had to be wrapped.
        if (createNew) {
            // DERSequence.convert returns seq itself when it is already DER and otherwise
            // re-encodes the same elements as DER.
            this.entrySequence = DERSequence.convert(seq);
        } else {
            // Example: a sequence of two raw sets yields two new wrappers, createNew turns false,
            // and the DER sequence is built from the wrappers, each of which encodes as its
            // original set.
            this.entrySequence = new DERSequence(this.entries);
        }
    }

    /**
     * Null gives null; any other non-EntryList input must be readable as an ASN1Sequence, or
     * ASN1Sequence.getInstance throws.
     */
    public static EntryList getInstance(ASN1Encodable obj) {
        if (obj instanceof EntryList) {
            return (EntryList) obj;
        } else if (obj != null) {
            return new EntryList(ASN1Sequence.getInstance(obj));
        } else {
            return null;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.entrySequence;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts only another EntryList or a raw ASN1Sequence.
        if (!(o instanceof EntryList) && !(o instanceof ASN1Sequence)) {
            return false;
        }
        ASN1Primitive orig = ((ASN1Encodable) o).toASN1Primitive();
        // Fast path: identical encodings are equal without reading either side as a name.
        if (this.entrySequence.equals(orig)) {
            return true;
        }
        try {
            // Slow path: both sides are read as X500Name and compared by BCStyle.areEqual; any
            // failure while parsing or casting counts as not equal.
            return this.helper.areEqual(X500Name.getInstance(this), X500Name.getInstance(new EntryList(ASN1Sequence.getInstance(((ASN1Encodable) o).toASN1Primitive()))));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        if (this.hashCalculated) {
            return this.cachedHash;
        }
        this.hashCalculated = true;

        // XOR makes the result independent of the order of sets and pairs. Example: one set
        // holding one pair (oid, "Bob") gives oid.hashCode() ^ canonicalString("Bob").hashCode().
        int hc = 0;
        SequenceWrapper[] entries1 = (SequenceWrapper[]) this.entries.clone();
        for (int i = 0; i != entries1.length; i++) {
            SequenceWrapper seqWrapper = entries1[i];

            // Multi-valued sets contribute every pair; a set of size one goes through
            // getFirstElement instead.
            boolean hasLargeSequence = seqWrapper.sequence.size() > 1;
            if (hasLargeSequence) {
                PairSequence[] elements = seqWrapper.getElementArray();
                for (int j = 0; j != elements.length; j++) {
                    PairSequence ps = elements[j];

                    hc ^= ps.identifier.hashCode();
                    // Values are hashed by canonical string rather than by encoding, in line with
                    // the name-based comparison in equals.
                    hc ^= IETFUtils.canonicalString(ps.value).hashCode();
                }
            } else {
                PairSequence ps = seqWrapper.getFirstElement();
                hc ^= ps.identifier.hashCode();
                hc ^= IETFUtils.canonicalString(entries[i].getFirstElement().value).hashCode();
            }
        }
        this.cachedHash = hc;
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        // Re-reads the encoding as an X500Name on each call and lets BCStyle format it.
        X500NameStyle h = this.helper;
        return h.toString(X500Name.getInstance(this));
    }
}
