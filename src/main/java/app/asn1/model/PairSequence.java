/*
 * Holds one identifier/value pair read from a sequence and encodes it back as a fresh two-element
 * DER sequence.
 */
package app.asn1.model;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

public final class PairSequence extends ASN1Object {
    public final ASN1ObjectIdentifier identifier;
    public final ASN1Encodable value;

    public PairSequence(ASN1Sequence seq) {
        // The first element must be a ASN1ObjectIdentifier, or the cast throws ClassCastException. Elements past
        // index 1 are ignored.
        this.identifier = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        // A sequence with only one element makes getObjectAt(1) throw.
        this.value = seq.getObjectAt(1);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        // Rebuilt on every call, so elements past index 1 in the source never reappear in the
        // encoding.
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(identifier);
        v.add(value);
        return new DERSequence(v);
    }
}
