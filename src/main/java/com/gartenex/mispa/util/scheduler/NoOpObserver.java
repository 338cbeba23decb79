/*
 * Subscriber that ignores every item, completion and error, so failures are dropped without trace.
 */
package com.gartenex.mispa.util.scheduler;

import rx.Subscriber;

public class NoOpObserver<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
