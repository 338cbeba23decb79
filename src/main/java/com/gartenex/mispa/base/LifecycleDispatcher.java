/*
 * Groups subscriptions by an int lifecycle code, keeping one CompositeSubscription per code in a
 * SparseArray. addObserver creates the group on first use and appends to it after that.
 * dispatchState clears the group, unsubscribing and removing its members, and the group stays
 * usable for later adds. A code with no group is ignored.
 */
package com.gartenex.mispa.base;

import android.util.SparseArray;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LifecycleDispatcher {

    private final SparseArray<CompositeSubscription> observers = new SparseArray<>();

    public void dispatchState(int state) {
        CompositeSubscription observer = observers.get(state);
        if (observer != null) {
            observer.clear();
        }
    }

    public void addObserver(int state, Subscription observer) {
        CompositeSubscription prevObserver = observers.get(state);
        if (prevObserver == null) {
            observers.put(state, new CompositeSubscription(observer));
        } else {
            prevObserver.add(observer);
        }
    }
}
