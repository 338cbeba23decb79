package com.gartenex.mispa.util.scheduler;

import g.f_2;

/**
 * Same main scheduler as the default; only getIoScheduler uses a different factory method.
 */
public class SecondarySchedulerProvider implements SchedulerProvider {

    @Override
    public f_2 getIoScheduler() {
        return g.g.a_2.b();
    }

    @Override
    public f_2 getMainScheduler() {
        return g.a.b.a_2.a();
    }
}
