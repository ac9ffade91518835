package oms.mmc.fu;

/**
 * The ling fu catalogue: for each type (1-based, so type t reads index t - 1) the string array
 * of its fu names, indexed by fu id.
 */
public class DalroZaResources {

    public static final int[] nameResIds = new int[]{
            R.array.fy_dalroza_names_1,
            R.array.fy_dalroza_names_2,
            R.array.fy_dalroza_names_3,
            R.array.fy_dalroza_names_4,
            R.array.fy_dalroza_names_5,
            R.array.fy_dalroza_names_6,
            R.array.fy_dalroza_names_7,
            R.array.fy_dalroza_names_8,
            R.array.fy_dalroza_names_9,
    };
}
