package com.gartenex.mispa.util.scheduler;

import g.f_2;

/**
 * Differs from SecondarySchedulerProvider only in which I/O scheduler factory it calls.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public f_2 getIoScheduler() {
        return g.g.a_2.a();
    }

    @Override
    public f_2 getMainScheduler() {
        return g.a.b.a_2.a();
    }
}
