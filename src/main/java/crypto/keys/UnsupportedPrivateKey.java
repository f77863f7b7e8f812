package crypto.keys;

import java.security.PrivateKey;

public final class UnsupportedPrivateKey implements PrivateKey {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Both branches throw, so equals fails even when the argument is another instance of this
        // class.
        if (obj instanceof UnsupportedPrivateKey) {
            ((UnsupportedPrivateKey) obj).getClass();
            throw null;
        }
        throw null;
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        throw null;
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        throw null;
    }

    @Override // java.security.Key
    public final String getFormat() {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }

    @Override // java.lang.Object
    public final String toString() {
        throw null;
    }
}
