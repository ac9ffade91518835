package transaction;

/**
 * TransactionThread implements this as a single worker thread that drains a blocking queue.
 */
public interface TransactionQueue {

    /**
     * Starts the queue if it is not alive yet. If this method
     * gets called when the queue is already started, it should have no side-effects.
     */
    void startIfNotAlive();

    /**
     * Adds a transaction to the queue unless it is already queued.
     *
     * @param transaction The transaction to add.
     */
    void enqueue(Transaction transaction);
}
