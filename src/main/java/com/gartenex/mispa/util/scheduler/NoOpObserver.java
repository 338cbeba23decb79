package com.gartenex.mispa.util.scheduler;

import g.h_2;

/**
 * Ignores every callback, including errors, so failures passed to it are dropped.
 */
public class NoOpObserver<T> extends h_2<T> {

    @Override
    public void n_() {

    }

    @Override
    public void a(T t) {

    }

    @Override
    public void a(Throwable e) {

    }
}
