/*
 * Returns the user's .fonts directory followed by one fixed system-wide font folder.
 */
package fonts;

public final class Os400FontPaths extends android.support.v4.media.b_2 {
    @Override // android.support.v4.media.b_2
    public final String[] r() {
        return new String[]{System.getProperty("user.home") + "/.fonts", "/QIBM/ProdData/OS400/Fonts"};
    }
}
