/*
 * Supplies a background RxJava scheduler and a main-thread RxJava scheduler behind one interface.
 */
package com.gartenex.mispa.util.scheduler;

import rx.Scheduler;

public interface SchedulerProvider {

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();
}
