/*
 * Holds one shared int constant, NONE, which equals zero.
 */
package numeral;

public class NumeralDefaults {

    public static final int NONE = 0;
}
