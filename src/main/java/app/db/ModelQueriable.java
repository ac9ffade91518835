/*
 * Self-typed marker interface over Query that declares no methods of its own.
 */
package app.db;

import com.raizlabs.android.dbflow.sql.Query;

public interface ModelQueriable<P extends ModelQueriable> extends Query {
}
