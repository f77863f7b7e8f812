/*
 * Supplies the single Android system font directory through the overridden r().
 */
package fonts;

public final class AndroidFontPaths extends android.support.v4.media.b_2 {
    @Override // android.support.v4.media.b_2
    public final String[] r() {
        return new String[]{"/system/fonts"};
    }
}
