/*
 * Builds a condition over one ColumnAlias, taken directly or wrapped from a raw string. limit
 * passes the alias and the limit to b_2 and returns its result.
 */
package app.db;

import com.raizlabs.android.dbflow.sql.language.b_2;
import com.raizlabs.android.dbflow.structure.e_2;

import query.ColumnAlias;

public class Condition extends BaseCondition<Condition> {

    public Condition(Class<? extends e_2> modelClass, ColumnAlias condition) {
        super(modelClass, condition);
    }

    public Condition(Class<? extends e_2> modelClass, String conditionString) {
        this(modelClass, new ColumnAlias(conditionString));
    }

    public b_2 limit(int limit) {
        return b_2.k(condition).l(limit);
    }
}
