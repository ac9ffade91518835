/*
 * Base for query conditions that keeps a model class and a ColumnAlias. Both getQuery and toString
 * delegate to that alias, so a subclass must leave a non-null condition before either is called.
 */
package app.db;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.e_2;

import query.ColumnAlias;

public abstract class BaseCondition<P extends ModelQueriable> implements ModelQueriable<P>, Query {
    final Class<? extends e_2> modelClass;
    protected ColumnAlias condition;

    protected BaseCondition(Class<? extends e_2> modelClass, ColumnAlias condition) {
        this.modelClass = modelClass;
        this.condition = condition;
    }

    public ColumnAlias getCondition() {
        return condition;
    }

    @Override
    public String getQuery() {
        return getCondition().getQuery();
    }

    @Override
    public String toString() {
        return getCondition().toString();
    }
}
