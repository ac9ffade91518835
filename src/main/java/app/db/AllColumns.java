/*
 * Builds a condition that renders a column list. ALL wraps "*" with no model class, and its
 * toString prints the alias name.
 */
package app.db;

import com.raizlabs.android.dbflow.structure.e_2;

import query.ColumnAlias;

public class AllColumns<T> extends BaseCondition<AllColumns<T>> {
    public static final AllColumns ALL = new AllColumns(null, "*") {
        @Override
        public String toString() {
            return condition.getName();
        }
    };

    public AllColumns(Class<? extends e_2> modelClass, String conditionString) {
        super(modelClass, null);
        // With a null string, the condition stays the null that was passed to the superclass.
        if (conditionString != null) {
            condition = new ColumnAlias(conditionString);
        }
    }
}
