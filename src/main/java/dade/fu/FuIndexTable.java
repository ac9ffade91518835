/*
 * Holds lookup tables that map product codes to a table number, a row and a level. The tables are
 * built by picking row arrays out of code arrays in PaymentManager and ProductCodes. There are
 * three families: the h tables draw on vipPriceCodes, the g tables on priceCodes and the a tables
 * on productCodes, and each family ends in a raw table that is a whole source array. Apart from
 * aAll, the matching tables in each family use the same source indices in the same order.
 * findIndex scans only allTables, which holds the nine h tables, and DalroZaOrders builds a LingFu
 * from the triple it returns.
 */
package dade.fu;

import app.payment.PaymentManager;
import app.payment.ProductCodes;

public class FuIndexTable {
    /**
     * Table 1 for findIndex. Each row is a row array of vipPriceCodes held by reference; a row's
     * position here is the kind index, and the column of a code within the row is the level.
     */
    public static final String[][] hSelected = new String[][]{
            PaymentManager.vipPriceCodes[1],
            PaymentManager.vipPriceCodes[2],
            PaymentManager.vipPriceCodes[7],
            PaymentManager.vipPriceCodes[32],
            PaymentManager.vipPriceCodes[30],
            PaymentManager.vipPriceCodes[31],
            PaymentManager.vipPriceCodes[10],
            PaymentManager.vipPriceCodes[28],
            PaymentManager.vipPriceCodes[14],
            PaymentManager.vipPriceCodes[33],
    };
    ;
    /**
     * Table 2; its row 1 is vipPriceCodes[23], so a code found there returns {2, 1, k}.
     */
    public static final String[][] hBook = new String[][]{
            PaymentManager.vipPriceCodes[8],
            PaymentManager.vipPriceCodes[23],
            PaymentManager.vipPriceCodes[12],
            PaymentManager.vipPriceCodes[16],
            PaymentManager.vipPriceCodes[20],
            PaymentManager.vipPriceCodes[26],
            PaymentManager.vipPriceCodes[34],
            PaymentManager.vipPriceCodes[50]
    };
    /**
     * Table 3, four rows; a service id equal to vipPriceCodes[17][2] yields {3, 1, 2}, which
     * toDalroZa turns into fuId "31" with jiachi, kaiguang and minetia set.
     */
    public static final String[][] hCharm = new String[][]{
            PaymentManager.vipPriceCodes[29],
            PaymentManager.vipPriceCodes[17],
            PaymentManager.vipPriceCodes[35],
            PaymentManager.vipPriceCodes[49]
    };
    /**
     * Table 4; row positions, not source indices, become the id, so vipPriceCodes[15] is row 4 and
     * vipPriceCodes[13] is row 5.
     */
    public static final String[][] hDisplay = new String[][]{
            PaymentManager.vipPriceCodes[3],
            PaymentManager.vipPriceCodes[4],
            PaymentManager.vipPriceCodes[5],
            PaymentManager.vipPriceCodes[6],
            PaymentManager.vipPriceCodes[15],
            PaymentManager.vipPriceCodes[13],
            PaymentManager.vipPriceCodes[48]
    };
    /**
     * Table 5, eight rows, numbered in the order listed rather than by source index.
     */
    public static final String[][] hEntries = new String[][]{
            PaymentManager.vipPriceCodes[24],
            PaymentManager.vipPriceCodes[22],
            PaymentManager.vipPriceCodes[36],
            PaymentManager.vipPriceCodes[18],
            PaymentManager.vipPriceCodes[9],
            PaymentManager.vipPriceCodes[27],
            PaymentManager.vipPriceCodes[25],
            PaymentManager.vipPriceCodes[19],
    };
    /**
     * Table 6, two rows.
     */
    public static final String[][] hExtra = new String[][]{
            PaymentManager.vipPriceCodes[21],
            PaymentManager.vipPriceCodes[37]
    };
    /**
     * Table 7, seventeen rows; rows 3 and 5 come from indices 43 and 41.
     */
    public static final String[][] hAll = new String[][]{
            PaymentManager.vipPriceCodes[0],
            PaymentManager.vipPriceCodes[39],
            PaymentManager.vipPriceCodes[40],
            PaymentManager.vipPriceCodes[43],
            PaymentManager.vipPriceCodes[42],
            PaymentManager.vipPriceCodes[41],
            PaymentManager.vipPriceCodes[44],
            PaymentManager.vipPriceCodes[45],
            PaymentManager.vipPriceCodes[46],
            PaymentManager.vipPriceCodes[47],
            PaymentManager.vipPriceCodes[51],
            PaymentManager.vipPriceCodes[52],
            PaymentManager.vipPriceCodes[53],
            PaymentManager.vipPriceCodes[54],
            PaymentManager.vipPriceCodes[55],
            PaymentManager.vipPriceCodes[56],
            PaymentManager.vipPriceCodes[57],
                    };
    /**
     * Table 8, two rows.
     */
    public static final String[][] hOffers = new String[][]{
            PaymentManager.vipPriceCodes[11],
            PaymentManager.vipPriceCodes[38]
    };
    /**
     * Table 9 is bonusPriceCodes itself rather than a selection, so its row numbers are that
     * array's own indices and any change to that array shows here.
     */
    public static final String[][] hRaw = PaymentManager.bonusPriceCodes;


    /**
     * Mirrors hSelected over priceCodes; the g tables are absent from allTables, which is all that
     * findIndex scans.
     */
    public static final String[][] gSelected = new String[][]{
            PaymentManager.priceCodes[1],
            PaymentManager.priceCodes[2],
            PaymentManager.priceCodes[7],
            PaymentManager.priceCodes[32],
            PaymentManager.priceCodes[30],
            PaymentManager.priceCodes[31],
            PaymentManager.priceCodes[10],
            PaymentManager.priceCodes[28],
            PaymentManager.priceCodes[14],
            PaymentManager.priceCodes[33]
    };
    /**
     * Same source indices and order as hBook, taken from priceCodes.
     */
    public static final String[][] gBook = new String[][]{
            PaymentManager.priceCodes[8],
            PaymentManager.priceCodes[23],
            PaymentManager.priceCodes[12],
            PaymentManager.priceCodes[16],
            PaymentManager.priceCodes[20],
            PaymentManager.priceCodes[26],
            PaymentManager.priceCodes[34],
            PaymentManager.priceCodes[50]
    };
    /**
     * Same four picks as hCharm.
     */
    public static final String[][] gCharm = new String[][]{
            PaymentManager.priceCodes[29],
            PaymentManager.priceCodes[17],
            PaymentManager.priceCodes[35],
            PaymentManager.priceCodes[49]
    };
    /**
     * Same seven picks and order as hDisplay, so gDisplay row 4 is priceCodes[15].
     */
    public static final String[][] gDisplay = new String[][]{
            PaymentManager.priceCodes[3],
            PaymentManager.priceCodes[4],
            PaymentManager.priceCodes[5],
            PaymentManager.priceCodes[6],
            PaymentManager.priceCodes[15],
            PaymentManager.priceCodes[13],
            PaymentManager.priceCodes[48]
    };
    /**
     * Same eight picks as hEntries, in the same order.
     */
    public static final String[][] gEntries = new String[][]{
            PaymentManager.priceCodes[24],
            PaymentManager.priceCodes[22],
            PaymentManager.priceCodes[36],
            PaymentManager.priceCodes[18],
            PaymentManager.priceCodes[9],
            PaymentManager.priceCodes[27],
            PaymentManager.priceCodes[25],
            PaymentManager.priceCodes[19],
    };
    /**
     * Same two picks as hExtra.
     */
    public static final String[][] gExtra = new String[][]{
            PaymentManager.priceCodes[21],
            PaymentManager.priceCodes[37]
    };
    /**
     * Same seventeen indices in the same order as hAll, so a g row lines up with its h row by
     * position.
     */
    public static final String[][] gAll = new String[][]{
            PaymentManager.priceCodes[0],
            PaymentManager.priceCodes[39],
            PaymentManager.priceCodes[40],
            PaymentManager.priceCodes[43],
            PaymentManager.priceCodes[42],
            PaymentManager.priceCodes[41],
            PaymentManager.priceCodes[44],
            PaymentManager.priceCodes[45],
            PaymentManager.priceCodes[46],
            PaymentManager.priceCodes[47],
            PaymentManager.priceCodes[51],
            PaymentManager.priceCodes[52],
            PaymentManager.priceCodes[53],
            PaymentManager.priceCodes[54],
            PaymentManager.priceCodes[55],
            PaymentManager.priceCodes[56],
            PaymentManager.priceCodes[57],
    };
    /**
     * Same two picks as hOffers.
     */
    public static final String[][] gOffers = new String[][]{
            PaymentManager.priceCodes[11],
            PaymentManager.priceCodes[38]
    };
    /**
     * The whole extraPriceCodes array, held by reference.
     */
    public static final String[][] gRaw = PaymentManager.extraPriceCodes;
    /**
     * Search order for findIndex. A table's position here plus one is the table number it reports,
     * and DalroZaOrders indexes name resources with that number minus one, so inserting or
     * reordering tables shifts both.
     */
    public static String[][][] allTables = new String[][][]{
            hSelected, hBook, hCharm, hDisplay,
            hEntries, hExtra, hAll, hOffers, hRaw
    };



    /**
     * The same picks over ProductCodes.productCodes; like the g family, the a tables are not in
     * allTables.
     */
    public static final String[][] aSelected = new String[][]{
            ProductCodes.productCodes[1],
            ProductCodes.productCodes[2],
            ProductCodes.productCodes[7],
            ProductCodes.productCodes[32],
            ProductCodes.productCodes[30],
            ProductCodes.productCodes[31],
            ProductCodes.productCodes[10],
            ProductCodes.productCodes[28],
            ProductCodes.productCodes[14],
            ProductCodes.productCodes[33],
    };
    /**
     * Same source indices as hBook and gBook, in the same order.
     */
    public static final String[][] aBook = new String[][]{
            ProductCodes.productCodes[8],
            ProductCodes.productCodes[23],
            ProductCodes.productCodes[12],
            ProductCodes.productCodes[16],
            ProductCodes.productCodes[20],
            ProductCodes.productCodes[26],
            ProductCodes.productCodes[34],
            ProductCodes.productCodes[50]
    };
    /**
     * Same four picks as the other Charm tables.
     */
    public static final String[][] aCharm = new String[][]{
            ProductCodes.productCodes[29],
            ProductCodes.productCodes[17],
            ProductCodes.productCodes[35],
            ProductCodes.productCodes[49]
    };
    /**
     * Same seven picks as the other Display tables.
     */
    public static final String[][] aDisplay = new String[][]{
            ProductCodes.productCodes[3],
            ProductCodes.productCodes[4],
            ProductCodes.productCodes[5],
            ProductCodes.productCodes[6],
            ProductCodes.productCodes[15],
            ProductCodes.productCodes[13],
            ProductCodes.productCodes[48]
    };
    /**
     * Same eight picks as the other Entries tables.
     */
    public static final String[][] aEntries = new String[][]{
            ProductCodes.productCodes[24],
            ProductCodes.productCodes[22],
            ProductCodes.productCodes[36],
            ProductCodes.productCodes[18],
            ProductCodes.productCodes[9],
            ProductCodes.productCodes[27],
            ProductCodes.productCodes[25],
            ProductCodes.productCodes[19],
    };
    /**
     * Same two picks as the other Extra tables.
     */
    public static final String[][] aExtra = new String[][]{
            ProductCodes.productCodes[21],
            ProductCodes.productCodes[37]
    };
    /**
     * Unlike hAll and gAll, rows 3 and 5 here come from indices 41 and 43, so those row positions
     * name a different source entry than in the other two families.
     */
    public static final String[][] aAll = new String[][]{
            ProductCodes.productCodes[0],
            ProductCodes.productCodes[39],
            ProductCodes.productCodes[40],
            ProductCodes.productCodes[41],
            ProductCodes.productCodes[42],
            ProductCodes.productCodes[43],
            ProductCodes.productCodes[44],
            ProductCodes.productCodes[45],
            ProductCodes.productCodes[46],
            ProductCodes.productCodes[47],
            ProductCodes.productCodes[51],
            ProductCodes.productCodes[52],
            ProductCodes.productCodes[53],
            ProductCodes.productCodes[54],
            ProductCodes.productCodes[55],
            ProductCodes.productCodes[56],
            ProductCodes.productCodes[57],
    };
    /**
     * Same two picks as the other Offers tables.
     */
    public static final String[][] aOffers = new String[][]{
            ProductCodes.productCodes[11],
            ProductCodes.productCodes[38]
    };
    /**
     * The whole extraProductCodes array, held by reference.
     */
    public static final String[][] aRaw = ProductCodes.extraProductCodes;

    // 返回值第一个值为所在表的序号（从1开始）。
    // 返回值第二个值为种类索引。
    // 返回值第三个值为级别。0.青符 1.开光 2.加持
    public static int[] findIndex(String serviceId) {
        int[] result;
        // The scan goes table by table, then row by row, then column by column, and the first
        // equal code wins, so a code present twice is always reported at its earliest place.
        for (int i = 0, length = allTables.length; i < length; i++) {
            String[][] entries = allTables[i];
            for (int j = 0, jLength = entries.length; j < jLength; j++) {
                // Rows may differ in length; each row's own length bounds the column loop.
                for (int k = 0, kLength = entries[j].length; k < kLength; k++) {
                    // The comparison is String.equals against serviceId, so a null serviceId
                    // matches nothing and the method returns null.
                    if (allTables[i][j][k].equals(serviceId)) {
                        // i is shifted by one so that table numbers start at 1, while j and k stay
                        // zero-based.
                        result = new int[]{i + 1, j, k};
                        return result;
                    }
                }
            }
        }
        // With no match, toDalroZa logs the id and returns null, and both deleteOrder and
        // mergeOrders then skip that order.
        return null;
    }
}
