/*
 * Wraps a d_2 and returns it from v(). The no-argument constructor builds a fresh one, storing
 * "Bead" under the "Type" key and this wrapper under both "N" and "V", so a new bead refers to
 * itself.
 */
package pdf.bead;

import jk.b_2;
import jk.d_2;
import jk.k_2;

import ok.c_2;

public final class BeadDictionary implements c_2 {
    public final d_2 dictionary;

    public BeadDictionary(d_2 dictionary) {
        this.dictionary = dictionary;
    }

    @Override // ok.c_2
    public final b_2 v() {
        return this.dictionary;
    }

    public BeadDictionary() {
        d_2 dict = new d_2();
        // The field is assigned before the y1 calls pass this.
        this.dictionary = dict;
        dict.z1(k_2.D("Type"), "Bead");
        dict.y1(k_2.D("N"), this);
        dict.y1(k_2.D("V"), this);
    }
}
