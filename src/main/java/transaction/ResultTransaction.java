/*
 * Runner built around a ModelLoader. Executing it calls the loader's getQuery and does not use the
 * DbTask argument. The builder only captures the loader, which build hands to the constructor.
 */
package transaction;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.e_2;

import popup.DbTask;
import database.loader.ModelLoader;

public class ResultTransaction<TResult extends e_2> implements TransactionRunner {

    final ModelLoader<TResult> task;

    ResultTransaction(ResultTransactionBuilder<TResult> builder) {
        this.task = builder.task;
    }


    @Override
    public void execute(DbTask dbTask) {
        task.getQuery();
    }

    public static final class ResultTransactionBuilder<TResult extends e_2> {

        final ModelLoader<TResult> task;

        public ResultTransactionBuilder(@NonNull ModelLoader<TResult> task) {
            this.task = task;
        }

        public ResultTransaction<TResult> build() {
            return new ResultTransaction<>(this);
        }
    }

}
