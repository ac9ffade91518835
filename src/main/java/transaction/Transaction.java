/*
 * One unit of database work: a TransactionRunner, the b_2 object it is paired with, and optional
 * completion and error callbacks, all fixed at build time by TransactionBuilder. runTransaction
 * runs the work on the calling thread, then posts the outcome to the shared main-thread Handler,
 * so both callbacks run on the main looper. enqueue does not run anything; it passes this
 * transaction to database.p().a.
 */
package transaction;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.b_2;

/**
 * 定义一个事务，可批量处理相关数据，完成或出错时在主线程中回调
 */
public final class Transaction {


    /**
     * Created once when the class loads, bound to the main Looper, and used by other classes in
     * the package such as ModelListTransaction.
     */
    final static Handler mainHandler = new Handler(Looper.getMainLooper());

    @NonNull
    final b_2 database;

    final TransactionRunner runner;

    final ErrorCallback errorCallback;

    final CompletionListener completionListener;
    final String name;
    /**
     * Copied from the builder, where it defaults to true and has no public setter.
     */
    final boolean runInTransaction;


    Transaction(TransactionBuilder builder) {
        database = builder.database;
        errorCallback = builder.errorCallback;
        completionListener = builder.completionListener;
        runner = builder.runner;
        name = builder.name;
        runInTransaction = builder.runInTransaction;
    }

    public void enqueue() {
        database.p().a(this);
    }

    public void runTransaction() {
        try {
            // With runInTransaction the runner is handed to database.d. Otherwise execute is
            // called directly with database.q().
            if (runInTransaction) {
                database.d(runner);
            } else {
                runner.execute(database.q());
            }
            // The completion listener is posted only after the runner returns without throwing.
            if (completionListener != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        completionListener.onComplete(Transaction.this);
                    }
                });
            }
        } catch (final Throwable throwable) {
            // Any Throwable from the runner goes to the error callback on the main thread, and
            // completion is not reported. Without an error callback, it is rethrown on the calling
            // thread wrapped in a RuntimeException.
            if (errorCallback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        errorCallback.onError(Transaction.this, throwable);
                    }
                });
            } else {
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }
        }
    }

    public static final class TransactionBuilder {

        @NonNull
        final b_2 database;

        final TransactionRunner runner;

        boolean runInTransaction = true;

        ErrorCallback errorCallback;

        String name;

        CompletionListener completionListener;

        /**
         * The runner and database are required. The callbacks stay null unless set, and name has
         * no setter.
         */
        public TransactionBuilder(@NonNull TransactionRunner runner, @NonNull b_2 database) {
            this.runner = runner;
            this.database = database;
        }


        public Transaction build() {
            return new Transaction(this);
        }

        public TransactionBuilder setErrorCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
            return this;
        }

        public TransactionBuilder setCompletionListener(CompletionListener completionListener) {
            this.completionListener = completionListener;
            return this;
        }
    }

    public interface CompletionListener {

        void onComplete(Transaction transaction);
    }

    public interface ErrorCallback {

        void onError(Transaction transaction, Throwable error);
    }
}
