/*
 * Pairs an OctetBytesSequence header at position 0 with a TripleSequence body carried as an
 * implicitly tagged element at position 1. The constructor reads both positions, and
 * toASN1Primitive writes the header and then the tagged body in the same order.
 */
package asn1.crypto;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Primitive;

public final class PairedSequence extends ASN1Object {
    public final TripleSequence body;
    public final OctetBytesSequence optionalHeader;

    public PairedSequence(ASN1Sequence sequence) {
        // An element that is already an OctetBytesSequence is reused as is; any other non-null
        // element is parsed from its sequence form.
        this.optionalHeader = sequence.getObjectAt(0) instanceof OctetBytesSequence ? (OctetBytesSequence) sequence.getObjectAt(0) : sequence.getObjectAt(0) != null ? new OctetBytesSequence(ASN1Sequence.getInstance(sequence.getObjectAt(0))) : null;
        // Position 1 is always read, so the input needs at least two elements, and the body is
        // unwrapped as an implicit tag.
        this.body = new TripleSequence((ASN1Sequence) ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(sequence.getObjectAt(1)), false));
    }

    @Override 
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(this.optionalHeader);
        TripleSequence tripleSequence = this.body;
        if (tripleSequence != null) {
            vector.add(new DERTaggedObject(false, 0, tripleSequence));
        }
        return new DERSequence(vector);
    }
}
