/*
 * Like DefaultSchedulerProvider, but the IO slot returns RxJava's CPU-sized computation pool
 * instead of the IO pool.
 */
package com.gartenex.mispa.util.scheduler;

import rx.Scheduler;

public class SecondarySchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler getIoScheduler() {
        return rx.schedulers.Schedulers.computation();
    }

    @Override
    public Scheduler getMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
