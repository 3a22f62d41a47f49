package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Global hooks that can replace schedulers. Each handler is read once into a local, so a
 * concurrent change cannot swap it mid-call.
 */
public final class SchedulerPlugins {
    public static volatile Mapper<Callable<Scheduler>, Scheduler> schedulerHandler;
    public static volatile Mapper<Scheduler, Scheduler> onScheduleHandler;

    public static <T, R> R callFunction(Mapper<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

    public static Scheduler applyCallableHandler(Mapper<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> s) {
        Scheduler v = callFunction(f, s);
        // A null scheduler is rejected whether it comes from the hook or from the callable itself.
        Objects.requireNonNull(v, "Scheduler Callable returned null");
        return v;
    }

    public static Scheduler callScheduler(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            if (scheduler != null) {
                return scheduler;
            }
            throw new NullPointerException("Scheduler Callable returned null");
        } catch (Throwable ex) {
            throw ExceptionUtils.propagate(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> schedulerCallable) {
        Objects.requireNonNull(schedulerCallable, "scheduler == null");
        Mapper<Callable<Scheduler>, Scheduler> f = schedulerHandler;
        if (f == null) {
            return callScheduler(schedulerCallable);
        }
        return applyCallableHandler(f, schedulerCallable);
    }

    public static Scheduler onSchedule(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        Mapper<Scheduler, Scheduler> f = onScheduleHandler;
        if (f == null) {
            // With no hook installed, the scheduler passes through unchanged.
            return scheduler;
        }
        return callFunction(f, scheduler);
    }
}
