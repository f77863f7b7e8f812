/*
 * Wraps an ASN1Set of identifier/value pairs, encodes as that set, and hands its elements out as
 * PairSequence objects. Elements already of that type are returned as they are; others are parsed
 * again on every call, with nothing cached. A null element stops either accessor with
 * IllegalArgumentException.
 */
package app.asn1.model;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

public final class SequenceWrapper extends ASN1Object {
    public final ASN1Set sequence;

    public SequenceWrapper(ASN1Set seq) {
        this.sequence = seq;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.sequence;
    }

    public final PairSequence getFirstElement() {
        // An empty set yields null rather than throwing.
        if (this.sequence.size() == 0) {
            return null;
        }
        ASN1Encodable first = this.sequence.getObjectAt(0);
        if (first instanceof PairSequence) {
            return (PairSequence) first;
        }
        if (first == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        return new PairSequence(ASN1Sequence.getInstance(first));
    }

    public final PairSequence[] getElementArray() {
        // One slot per set element, filled in set order; the first null element aborts with
        // IllegalArgumentException and no partial array is returned.
        PairSequence[] result = new PairSequence[this.sequence.size()];
        int i = 0;
        while (i != result.length) {
            ASN1Encodable element = this.sequence.getObjectAt(i);
            PairSequence pair;
            if (element instanceof PairSequence) {
                pair = (PairSequence) element;
            } else {
                if (element == null) {
                    throw new IllegalArgumentException("null value in getInstance()");
                }
                pair = new PairSequence(ASN1Sequence.getInstance(element));
            }
            result[i] = pair;
            i++;
        }
        return result;
    }
}
