/*
 * Holds two fixed tables of decimal digits and a lookup into the first one. multiplyTable has ten
 * rows of ten, and each row is a permutation of 0 to 9. lookup therefore returns a digit from 0 to
 * 9 when row and col are both in 0 to 9, and throws ArrayIndexOutOfBoundsException outside that
 * range.
 */
package oms.mmc.app.eightcharacters.utils;

public class CheckDigitTables {
    static final int[][] multiplyTable = new int[][] { { 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 },
            { 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 }, { 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 },
            { 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 }, { 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 },
            { 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 }, { 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 },
            { 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 }, { 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 },
            { 2, 3, 4, 5, 6, 7, 8, 9, 1, 0 } };

    /**
     * Ten rows of twelve digits each; digits repeat within a row, and lookup does not read this
     * table.
     */
    static final int[][] permutationTable = new int[][] { { 8, 4, 0, 1, 5, 3, 2, 4, 7, 6, 5, 9 },
            { 9, 5, 1, 0, 4, 2, 3, 5, 6, 7, 4, 8 }, { 6, 2, 9, 8, 3, 0, 1, 2, 5, 4, 3, 7 },
            { 7, 3, 8, 9, 2, 1, 0, 3, 4, 5, 2, 6 }, { 4, 1, 7, 6, 0, 9, 8, 1, 3, 2, 0, 5 },
            { 5, 0, 6, 7, 1, 8, 9, 0, 2, 3, 1, 4 }, { 2, 8, 5, 4, 9, 7, 6, 8, 0, 1, 9, 3 },
            { 3, 9, 4, 5, 8, 6, 7, 9, 1, 0, 8, 2 }, { 1, 6, 3, 2, 7, 5, 4, 6, 9, 8, 7, 0 },
            { 0, 7, 2, 3, 6, 4, 5, 7, 8, 9, 6, 1 } };

    public static int lookup(int row, int col) {
        return multiplyTable[row][col];
    }
}
