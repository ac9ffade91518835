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
    /** Per type, the one-line introduction of each fu. */
    public static final int[] descItemResIds = new int[]{
            R.array.fy_dalroza_descs_1,
            R.array.fy_dalroza_descs_2,
            R.array.fy_dalroza_descs_3,
            R.array.fy_dalroza_descs_4,
            R.array.fy_dalroza_descs_5,
            R.array.fy_dalroza_descs_6,
            R.array.fy_dalroza_descs_7,
            R.array.fy_dalroza_descs_8,
            R.array.fy_dalroza_descs_9,
    };

    /** Per type, the effect (功效) of each fu. */
    public static final int[] effectResIds = new int[]{
            R.array.fy_dalroza_effects_1,
            R.array.fy_dalroza_effects_2,
            R.array.fy_dalroza_effects_3,
            R.array.fy_dalroza_effects_4,
            R.array.fy_dalroza_effects_5,
            R.array.fy_dalroza_effects_6,
            R.array.fy_dalroza_effects_7,
            R.array.fy_dalroza_effects_8,
            R.array.fy_dalroza_effects_9,
    };
}
