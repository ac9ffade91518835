package transaction;

import popup.DbTask;

/**
 * 事务提交task
 */
public interface TransactionRunner {

    /**
     * The work a Transaction runs, given a DbTask argument.
     */
    void execute(DbTask transaction);

}
