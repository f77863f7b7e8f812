/*
 * File name suffixes, each constant holding its dotted suffix. toString returns it, so "data" +
 * JSON gives "data.json".
 */
package app.network3;

public enum FileExtension {

    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    private FileExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
