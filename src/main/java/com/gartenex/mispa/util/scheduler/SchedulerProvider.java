package com.gartenex.mispa.util.scheduler;

import g.f_2;

/**
 * Supplies the scheduler for I/O work and the one for main-thread delivery.
 */
public interface SchedulerProvider {

    f_2 getIoScheduler();

    f_2 getMainScheduler();
}
