/*
 * Maps background work to RxJava's IO thread pool and the main scheduler to the Android main
 * thread.
 */
package com.gartenex.mispa.util.scheduler;

import rx.Scheduler;

public class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler getIoScheduler() {
        return rx.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler getMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
