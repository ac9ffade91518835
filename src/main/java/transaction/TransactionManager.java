/*
 * Builds the a_2 base with a new TransactionThread named "DBFlow Transaction Queue" and the given
 * b_2.
 */
package transaction;

import com.raizlabs.android.dbflow.config.b_2;
import com.raizlabs.android.dbflow.runtime.a_2;

public class TransactionManager extends a_2 {
    public TransactionManager(b_2 databaseConfig) {
        super(new TransactionThread("DBFlow Transaction Queue"), databaseConfig);
    }
}
