/*
 * Returns macOS font folders: the user's Library/Fonts first, then the local, system and network
 * library folders.
 */
package fonts;

public final class MacFontPaths extends android.support.v4.media.b_2 {
    @Override // android.support.v4.media.b_2
    public final String[] r() {
        return new String[]{System.getProperty("user.home") + "/Library/Fonts/", "/Library/Fonts/", "/System/Library/Fonts/", "/Network/Library/Fonts/"};
    }
}
