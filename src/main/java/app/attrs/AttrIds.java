package app.attrs;

/**
 * Attribute id arrays passed as styleable sets. Each array's order fixes the index callers use to
 * read the matching value.
 */
public final class AttrIds {


    /**
     * Keep the entries in this order, because callers read results by position.
     */
    public static final int[] attrIdsA = {
       16843173, 16843551, 16844359, 2130968664, 2130969181
    };
     public static final int[] attrIdsB = {
       2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084
    };

    public static final int[] attrIdsC = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969076, 2130969085, 2130969086, 2130969087, 2130969793
    };

    public static final int[] attrIdsD = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050,
        16844051
    };

    public static final int[] attrIdsE = {
        16843173, 16844052
    };
}
