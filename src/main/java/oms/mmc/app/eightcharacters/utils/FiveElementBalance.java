/*
 * Scores the five elements (indices 0–4) from a chart whose stems (0–9) are in pillars[0] and
 * whose branches (0–11) are in pillars[1], and picks the weakest one. findWeakestElement adds a
 * month-dependent weight for each visible stem, keyed by pillars[1][1]. It also adds a
 * month-dependent strength for each stem hidden in each branch, and it maps a stem to its element
 * by halving it. It then compares two groups of elements chosen by the third stem's element and
 * returns the lowest-scoring element of the weaker group. Instances never write to the stored
 * arrays.
 */
package oms.mmc.app.eightcharacters.utils;

public class FiveElementBalance {

    /**
     * Stem indices hidden in each branch, indexed by branch 0–11; halving an entry gives its
     * element, e.g. branch 2 holds stems {2,0}, i.e. elements {1,0}. Each row's length (1, 2 or 3)
     * must equal the number of rows stemStrengthTable has for the same branch, because the two are
     * read in parallel.
     */
    public static final int[][] hiddenStems = { {9}, {9,7,5}, {2,0}, {1}, {1,9,4}, {6,2}, {3}, {3,1,5}, {8,6}, {7}, {7,3,4}, {0,8} };

    private static final int branchElements[] = {4,2,0,0,2,1,1,2,3,3,2,4};

    /**
     * Weight a visible stem adds to its element, indexed [month branch][stem 0–9]; e.g. month
     * branch 3 with stem 1 gives 1.2.
     */
    private final float[][] elementWeights = {
        {1.2f, 1.2f, 1f, 1f, 1f, 1f, 1f, 1f, 1.2f, 1.2f},
        {1.06f, 1.06f, 1f, 1f, 1.1f, 1.1f, 1.14f, 1.14f, 1.1f, 1.1f},
        {1.14f, 1.14f, 1.2f, 1.2f, 1.06f, 1.06f, 1, 1, 1, 1},
        {1.2f, 1.2f, 1.2f, 1.2f, 1, 1, 1, 1, 1, 1},
        {1.1f, 1.1f, 1.06f, 1.06f, 1.1f, 1.1f, 1.1f, 1.1f, 1.04f, 1.04f},
        {1, 1, 1.14f, 1.14f, 1.14f, 1.14f, 1.06f, 1.06f, 1.06f, 1.06f},
        {1, 1, 1.2f, 1.2f, 1.2f, 1.2f, 1, 1, 1, 1},
        {1.04f, 1.04f, 1.1f, 1.1f, 1.16f, 1.16f, 1.1f, 1.1f, 1, 1},
        {1.06f, 1.06f, 1, 1, 1, 1, 1.14f, 1.14f, 1.2f, 1.2f},
        {1, 1, 1, 1, 1, 1, 1.2f, 1.2f, 1.2f, 1.2f},
        {1, 1, 1.04f, 1.04f, 1.14f, 1.14f, 1.16f, 1.16f, 1.06f, 1.06f},
        {1.2f, 1.2f, 1, 1, 1, 1, 1, 1, 1.14f, 1.14f} };

    /**
     * Strength a hidden stem adds, indexed [branch][position in that branch's hiddenStems
     * row][month branch]; e.g. branch 1's second hidden stem (stem 7) under month branch 0 adds
     * 0.2.
     */
    private final float[][][] stemStrengthTable = {
        { {1.2f,1.1f,1,1,1.04f,1.06f,1,1,1.2f,1.2f,1.06f,1.14f} },
        {
            {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
            {0.2f, 0.228f, 0.2f, 0.2f, 0.23f, 0.212f, 0.2f, 0.22f, 0.228f, 0.248f, 0.232f, 0.2f},
            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
        },
        {
            {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.342f, 0.318f},
            {0.84f, 0.742f, 0.798f, 0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f}
        },
        { {1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1, 1, 1.04f, 1.06f, 1, 1, 1.2f} },
        {
            {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
            {0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.2f, 0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f},
            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.6f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
        },
        {
            {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.3f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
            {0.7f, 0.7f, 0.84f, 0.84f, 0.742f, 0.84f, 0.84f, 0.798f, 0.7f, 0.7f, 0.728f, 0.742f}
        },
        { {1, 1, 1.2f, 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1, 1, 1.04f, 1.06f} },
        {
            {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f},
            {0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f, 0.2f, 0.2f, 0.24f},
            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
        },
        {
            {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
            {0.7f, 0.798f, 0.7f, 0.7f, 0.77f, 0.742f, 0.7f, 0.77f, 0.798f, 0.84f, 0.812f, 0.7f}
        },
        { {1, 1.14f, 1, 1, 1.1f, 1.06f, 1, 1.1f, 1.14f, 1.2f, 1.16f, 1} },
        {
            {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.318f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
            {0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f},
            {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
        },
        {
            {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
            {0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f, 0.84f, 0.724f, 0.798f}
        }
    };

    /**
     * pillars[0] holds stem indices and pillars[1] branch indices; findWeakestElement needs at
     * least three stems and two branches, and out-of-range values throw
     * ArrayIndexOutOfBoundsException.
     */
    private int[][] pillars;

    public FiveElementBalance(int[][] _pillars) {
        // Keeps the caller's array itself, so changes the caller makes to it later alter
        // subsequent results.
        pillars = _pillars;
    }

    /**
     * Builds a ragged array parallel to getHalfHiddenStems: row i holds one strength per hidden
     * stem of branch i, read from the month branch's column, so entry [i][j] pairs with hidden
     * stem j.
     */
    private float[][] getStemStrengths() {
        int[] branches = pillars[1];
        int n = branches.length;
        float result[][] = new float[n][];
        for(int i=0; i<n; ++i) {
            int b = branches[i];
            result[i] = new float[stemStrengthTable[b].length];
            for(int j=0; j<result[i].length; ++j)
                result[i][j] = stemStrengthTable[b][j][getMonthBranch()];
        }

        return result;
    }

    /**
     * Despite the name, returns element indices: each hidden stem of each branch integer-divided
     * by 2, e.g. stem 7 becomes element 3.
     */
    private int[][] getHalfHiddenStems() {
        int[] branchPillar = pillars[1];
        int n = branchPillar.length;
        int hiddenStemsStrengths[][] = new int[n][];
        for(int i=0; i<n; ++i) {
            int pillarBranch = branchPillar[i];
            int l = hiddenStems[pillarBranch].length;
            hiddenStemsStrengths[i] = new int[l];
            for(int j=0; j<l; ++j)
                hiddenStemsStrengths[i][j] = hiddenStems[pillarBranch][j] / 2;
        }

        return hiddenStemsStrengths;
    }

    /**
     * The second branch selects the column of stemStrengthTable and the row of elementWeights.
     */
    private int getMonthBranch() {
        return pillars[1][1];
    }

    /**
     * One weight per stem from the month branch's row of elementWeights, parallel to
     * getPillarElements.
     */
    private float[] getPillarWeights() {
        int l = pillars[0].length;
        float[] result = new float[l];
        for(int i=0; i<l; ++i)
            result[i] = elementWeights[getMonthBranch()][pillars[0][i]];

        return result;
    }

    /**
     * Integer-halves each stem to its element, so stems 0–1 map to 0 and stems 8–9 to 4.
     */
    private int[] getPillarElements() {
        int l = pillars[0].length;
        int result[] = new int[l];
        for(int i=0; i<l; ++i)
            result[i] = pillars[0][i] / 2;

        return result;
    }

    public int findWeakestElement() {
        int weakestElement = 0;

        float pillarWeights[] = getPillarWeights();
        float stemStrengths[][] = getStemStrengths();

        int pillarElements[] = getPillarElements();
        int hiddenStemsWithStrength[][] = getHalfHiddenStems();

        // Per-element totals: each visible stem adds its weight and each hidden stem adds its
        // strength, both already scaled by the month branch.
        float elementStrengths[] = new float[5];
        for(int i=0; i<pillarElements.length; ++i)
            elementStrengths[pillarElements[i]] += pillarWeights[i];
        for(int i=0; i<hiddenStemsWithStrength.length; ++i) {
            for(int j=0; j<hiddenStemsWithStrength[i].length; ++j) {
                int element = hiddenStemsWithStrength[i][j];
                elementStrengths[element] += stemStrengths[i][j];
            }
        }

        // Indexed by the third stem's element e: group 0 is e and (e+4)%5, group 1 is the
        // remaining three, so every row covers all five elements exactly once.
        int weakElementSets[][][] = {
            { {0, 4}, {3, 1, 2} },
            { {1, 0}, {3, 4, 2} },
            { {2, 1}, {3, 0, 4} },
            { {3, 2}, {0, 4, 1} },
            { {4, 3}, {0, 1, 2} }
        };

        int[][] weakestSet = weakElementSets[pillarElements[2]];
        float setSum[] = new float[weakestSet.length];
        for(int i=0; i<weakestSet.length; ++i)
            for(int j=0; j<weakestSet[i].length; ++j)
                setSum[i] += elementStrengths[weakestSet[i][j]];
        // The group with the larger total is skipped, and a tie keeps group 0; e.g. element 0 with
        // totals 3.5 for {0,4} and 3.0 for {3,1,2} selects {3,1,2}.
        int[] weakestElements = weakestSet[setSum[0] > setSum[1] ? 1 : 0];

        // 10000 serves as a ceiling above the totals; the strict comparison lets ties go to the
        // element listed first in the group.
        float minWeight = 10000;
        for(int element: weakestElements) {
            float weight = elementStrengths[element];
            if(minWeight > weight) {
                minWeight = weight;
                weakestElement = element;
            }
        }

        return weakestElement;
    }

}
