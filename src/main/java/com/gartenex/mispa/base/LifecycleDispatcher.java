package com.gartenex.mispa.base;

import android.util.SparseArray;

import g.i_2;

/**
 * Keeps one observer holder per state code and fires it when that state is left.
 */
public class LifecycleDispatcher {

    private final SparseArray<g.i.b_2> observers = new SparseArray<>();

    public void dispatchState(int state) {
        g.i.b_2 observer = observers.get(state);
        // A state with nothing registered is ignored.
        if (observer != null) {
            observer.a();
        }
    }

    public void addObserver(int state, i_2 observer) {
        // A second observer for the same state joins the existing holder instead of replacing it.
        g.i.b_2 prevObserver = observers.get(state);
        if (prevObserver == null) {
            observers.put(state, new g.i.b_2(observer));
        } else {
            prevObserver.a(observer);
        }
    }
}
