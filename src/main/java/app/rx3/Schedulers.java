/*
 * Holds the shared Scheduler instances, each fixed once when the class loads. The single,
 * computation, io and new-thread schedulers go through SchedulerHooks init calls that receive a
 * Callable supplier. getIo and getComputation also pass the stored instance through a further hook
 * on every call, so hooks can replace a scheduler both at setup and at lookup.
 */
package app.rx3;

import hooks.SchedulerHooks;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

import scheduling.Scheduler;

public final class Schedulers {

    static final Scheduler single = SchedulerHooks.initSingleScheduler(new SingleSupplier());

    static final Scheduler computation = SchedulerHooks.initComputationScheduler(new ComputationSupplier());

    static final Scheduler io = SchedulerHooks.initIoScheduler(new IOSupplier());

    /**
     * Trampoline is taken directly and goes through no hook at all.
     */
    static final Scheduler trampoline = TrampolineScheduler.instance();

    static final Scheduler newThread = SchedulerHooks.initNewThreadScheduler(new NewThreadSupplier());

    public static Scheduler getIo() {
        return SchedulerHooks.onIoScheduler(io);
    }

    public static Scheduler getComputation() {
        return SchedulerHooks.onComputationScheduler(computation);
    }

    /**
     * Each supplier returns its holder's instance. The holder class, and so its scheduler, is only
     * created the first time call runs.
     */
    static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    /**
     * Static holder, so the scheduler is built on first access under the JVM's
     * class-initialization lock.
     */
    static final class ComputationHolder {
        static final Scheduler instance = new ComputationScheduler();
    }

    static final class IoHolder {
        static final Scheduler instance = new IoScheduler();
    }

    static final class IOSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.instance;
        }
    }

    static final class NewThreadHolder {
        static final Scheduler instance = new NewThreadScheduler();
    }

    static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.instance;
        }
    }

    static final class SingleHolder {
        static final Scheduler instance = new SingleScheduler();
    }

    static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.instance;
        }
    }
}
