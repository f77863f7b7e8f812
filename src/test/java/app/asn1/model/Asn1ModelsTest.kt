/*
 * Checks that EntryList compares and hashes X.500 names by their canonical value but prints the
 * original spelling. It also checks that PairedSequence reads both layers of a fixed DER structure
 * and encodes it back byte for byte.
 */
package app.asn1.model

import asn1.crypto.PairedSequence
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500Name
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class Asn1ModelsTest {

    /**
     * BouncyCastle's X500Name builds the DER encoding, which is read back as a sequence for
     * EntryList.
     */
    private fun parse(name: String) =
        EntryList(ASN1Sequence.getInstance(X500Name(name).encoded))

    @Test
    fun namesCompareByCanonicalValueAndPrintInX500Form() {
        val a = parse("CN=Nino Beridze,O=Tnet")
        // This name differs in case and in the space inside the value, yet equals the first name
        // and hashes the same.
        val b = parse("cn=nino  beridze,o=TNET")
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, parse("CN=Other,O=Tnet"))
        // Printing keeps the first name's original spelling, not the canonical form.
        assertEquals("CN=Nino Beridze,O=Tnet", a.toString())
    }

    @Test
    fun keyTransportReencodesBothLayouts() {
        // Encrypted key with the optional mask key, transport parameters without the public key.
        val der = byteArrayOf(
            0x30, 0x1E,
            0x30, 0x0C, 0x04, 0x02, 1, 2, 0x80.toByte(), 0x02, 3, 4, 0x04, 0x02, 5, 6,
            0xA0.toByte(), 0x0E, 0x06, 0x07, 0x2A, 0x85.toByte(), 0x03, 0x02, 0x02, 0x1F, 0x01,
            0x04, 0x03, 7, 8, 9
        )
        val transport = PairedSequence(ASN1Sequence.getInstance(der))
        assertArrayEquals(byteArrayOf(3, 4), transport.optionalHeader.optionalBytes)
        assertEquals("1.2.643.2.2.31.1", transport.body.identifier.id)
        assertArrayEquals(byteArrayOf(7, 8, 9), transport.body.payload)
        // Re-encoding must give back the exact input bytes, so the field order and the optional
        // tagged part survive the round trip.
        assertArrayEquals(der, transport.getEncoded("DER"))
    }
}
