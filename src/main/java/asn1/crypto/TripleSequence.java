/*
 * Parses an ASN.1 SEQUENCE of an object identifier, an optional implicitly tagged [0]
 * SubjectPublicKeyInfo and an octet-string payload, choosing the layout by element count.
 * toASN1Primitive writes the identifier, then the tagged extension when present, then the payload,
 * matching the order the constructor reads. Unlike OctetBytesSequence, the payload keeps the array
 * returned by getOctets instead of a clone.
 */
package asn1.crypto;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public final class TripleSequence extends ASN1Object {
    public final ASN1ObjectIdentifier identifier;
    public final byte[] payload;
    public final SubjectPublicKeyInfo optionalExtension;

    public TripleSequence(ASN1Sequence sequence) {
        // In the two-element form there is no extension: element 0 is the identifier and element 1
        // is the payload.
        if (sequence.size() == 2) {
            this.identifier = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
            // The array is stored as returned, without a clone.
            this.payload = ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets();
            this.optionalExtension = null;
        } else if (sequence.size() == 3) {
            this.identifier = ASN1ObjectIdentifier.getInstance(sequence.getObjectAt(0));
            // In the three-element form the extension sits in the middle and is unwrapped as an
            // implicit tag before being read as a sequence.
            ASN1Sequence extensionSequence = (ASN1Sequence) ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(sequence.getObjectAt(1)), false);
            // An existing SubjectPublicKeyInfo is reused; otherwise the sequence is wrapped in a new one.
            this.optionalExtension = (Object) extensionSequence instanceof SubjectPublicKeyInfo ? (SubjectPublicKeyInfo) (Object) extensionSequence : extensionSequence != null ? new SubjectPublicKeyInfo(ASN1Sequence.getInstance(extensionSequence)) : null;
            // The payload moves to index 2 when the extension is present.
            this.payload = ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets();
        } else {
            // Sizes other than 2 or 3 are rejected, so an empty sequence fails here.
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override 
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(3);
        vector.add(this.identifier);
        SubjectPublicKeyInfo extension = this.optionalExtension;
        if (extension != null) {
            // Writing tag 0 with explicit=false matches the implicit unwrapping in the
            // constructor.
            vector.add(new DERTaggedObject(false, 0, extension));
        }
        vector.add(new DEROctetString(this.payload));
        return new DERSequence(vector);
    }
}
