/*
 * Lets a globally installed handler wrap how RxJava schedulers are created and scheduled; with no
 * handler installed, creation just calls the callable and onSchedule returns its argument
 * unchanged.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerPlugins {
    /**
     * Volatile so a handler set on one thread is seen by others; each method reads it once into a
     * local, so a concurrent reset cannot null it between the check and the call.
     */
    public static volatile Function<Callable<Scheduler>, Scheduler> schedulerHandler;
    public static volatile Function<Scheduler, Scheduler> onScheduleHandler;

    public static <T, R> R callFunction(Function<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            // Exceptions.propagate rethrows runtime exceptions and errors as they are and wraps
            // checked ones in a RuntimeException, so callers need no throws clause.
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler applyCallableHandler(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler v = callFunction(f, s);
        Objects.requireNonNull(v, "Scheduler Callable returned null");
        return v;
    }

    public static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            if (scheduler != null) {
                return scheduler;
            }
            // A null scheduler becomes a NullPointerException, which the catch below rethrows
            // unchanged.
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> schedulerCallable) {
        Objects.requireNonNull(schedulerCallable, "scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = schedulerHandler;
        if (f == null) {
            return callScheduler(schedulerCallable);
        }
        return applyCallableHandler(f, schedulerCallable);
    }

    public static Scheduler onSchedule(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Function<Scheduler, Scheduler> f = onScheduleHandler;
        if (f == null) {
            return scheduler;
        }
        return callFunction(f, scheduler);
    }
}
