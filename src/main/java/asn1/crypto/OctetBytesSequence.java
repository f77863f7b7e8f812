/*
 * Parses and re-encodes an ASN.1 SEQUENCE of two or three OCTET STRINGs, where the three-element
 * form has an extra implicitly tagged [0] octet string between the first and last. The constructor
 * picks the layout by element count and stores a cloned copy of each octet array. toASN1Primitive
 * writes them back in DER order (first, optional tagged, last), so a parsed value encodes again in
 * the same layout.
 */
package asn1.crypto;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

public final class OctetBytesSequence extends ASN1Object {
    public final byte[] firstBytes;
    public final byte[] lastBytes;
    public final byte[] optionalBytes;

    public OctetBytesSequence(ASN1Sequence sequence) {
        // With two elements there is no tagged middle entry, so optionalBytes stays null and
        // toASN1Primitive omits it.
        if (sequence.size() == 2) {
            this.firstBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets());
            this.lastBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(1)).getOctets());
            this.optionalBytes = null;
        } else if (sequence.size() == 3) {
            this.firstBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(0)).getOctets());
            // The middle element is read with explicit=false, so the tag is treated as implicit
            // and its content is taken directly as the octet string.
            this.optionalBytes = org.bouncycastle.util.Arrays.clone(((ASN1OctetString) ASN1OctetString.getInstance(ASN1TaggedObject.getInstance(sequence.getObjectAt(1)), false)).getOctets());
            this.lastBytes = org.bouncycastle.util.Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(2)).getOctets());
        } else {
            // Any other size, including an empty sequence, is rejected.
            throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
        }
    }

    @Override 
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(3);
        vector.add(new DEROctetString(this.firstBytes));
        byte[] optional = this.optionalBytes;
        if (optional != null) {
            // Tag 0 with explicit=false mirrors how the constructor reads the middle element.
            vector.add(new DERTaggedObject(false, 0, new DEROctetString(optional)));
        }
        vector.add(new DEROctetString(this.lastBytes));
        return new DERSequence(vector);
    }
}
