/*
 * Holds fixed tables of integer attribute ids as public constants, with no methods and no state
 * beyond the arrays themselves. Each array groups the ids for one lookup, and every array with
 * more than one entry lists its ids in ascending numeric order. Zero-length arrays stand for
 * lookups that take no ids.
 */
package app.styleable;

/** Attribute id arrays used when reading styled attributes. */
public final class StyleableIds {
    /**
     * Each empty constant is its own zero-length array instance, so comparing two of them by
     * reference finds them distinct even though their contents are equal.
     */
    public static final int[] emptySetA = new int[0];
    public static final int[] singleIdB = new int[]{16842931};
    public static final int[] singleIdC = new int[]{16843071};
    /**
     * When adding an id, insert it in ascending position to match the order kept by every
     * multi-entry array here.
     */
    public static final int[] sixIdsD = {
            2130968656,
            2130968663,
            2130968814,
            2130969140,
            2130969687,
            2130969824
    };
    public static final int[] emptySetE = new int[0];
    public static final int[] quadIdsF = {16843033, 2130969651, 2130969807, 2130969808};
    public static final int[] quadIdsG = {
            16843074,
            2130969800,
            2130969801,
            2130969802
    };
    public static final int[] septetIdsH = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    public static final int[] emptySetI = new int[0];
    public static final int[] emptySetJ = new int[0];
    public static final int[] singleIdK = {2130968624};
    public static final int[] quadIdsL = {
            16843016,
            2130968763,
            2130968764,
            2130968765
    };
    public static final int[] quadIdsM = {
            16843015,
            2130968728,
            2130968739,
            2130968740
    };
    public static final int[] emptySetN = new int[0];
    public static final int[] pairIdsO = {
            16843436,
            16843437
    };
    /**
     * 16842960 here also appears in tripleIdsA, so one id can belong to several arrays, and
     * editing one array leaves the other unchanged.
     */
    public static final int[] sixIdsP = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    public static final int[] emptySetQ = new int[0];
    public static final int[] emptySetR = new int[0];
    /**
     * 16843126 is shared with fiveIdsV, where it sits second rather than first, so an id's
     * position differs between arrays.
     */
    public static final int[] tripleIdsS = {16843126, 16843465, 2130969492};
    public static final int[] pairIdsT = {
            2130969494,
            2130969501
    };
    public static final int[] emptySetU = new int[0];
    public static final int[] fiveIdsV = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969538
    };
    public static final int[] emptySetW = new int[0];
    public static final int[] emptySetX = new int[0];
    public static final int[] fiveIdsY = {
            16842752,
            16842970,
            2130969496,
            2130969499,
            2130969783
    };
    public static final int[] tripleIdsZ = {
            16842964,
            2130968665,
            2130968666
    };
    /**
     * Its ids are ascending like the rest, and its first id repeats one from sixIdsP.
     */
    public static final int[] tripleIdsA = {
            16842960,
            16842994,
            16842995
    };
}
