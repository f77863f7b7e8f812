/*
 * Declares one method returning an untyped ArrayList, named for listing font directories.
 */
package fonts;

import java.util.ArrayList;

public interface FontPathProvider {
    ArrayList listFontDirectories();
}
