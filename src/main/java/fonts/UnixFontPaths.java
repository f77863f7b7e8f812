/*
 * Returns the user's .fonts directory first, then four system-wide font directories, ending with
 * the X11 location.
 */
package fonts;

public final class UnixFontPaths extends android.support.v4.media.b_2 {
    @Override // android.support.v4.media.b_2
    public final String[] r() {
        return new String[]{System.getProperty("user.home") + "/.fonts", "/usr/local/fonts", "/usr/local/share/fonts", "/usr/share/fonts", "/usr/X11R6/lib/X11/fonts"};
    }
}
