/*
 * Lets subclasses tie Rx subscriptions to the fragment's lifecycle. Setup callbacks record a code
 * in state: 4 when created, 3 when the view is created, 2 when started and 1 when resumed. The
 * matching teardown callback clears the dispatcher group under that code. So a subscription
 * registered while resumed is unsubscribed in onPause, and one registered just after
 * super.onViewCreated is unsubscribed in onDestroyView.
 */
package com.gartenex.mispa.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import rx.Subscription;

public class BaseFragment extends Fragment {
    private final LifecycleDispatcher dispatcher = new LifecycleDispatcher();
    private int state = 0;

    public void registerObserver(int state, Subscription observer) {
        dispatcher.addObserver(state, observer);
    }

    /**
     * Teardown callbacks leave state unchanged, so the code used here is always the last setup
     * step that ran.
     */
    public void registerStateObserver(Subscription callback) {
        registerObserver(state, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 4;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        state = 3;
    }

    @Override
    public void onStart() {
        super.onStart();
        state = 2;
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatcher.dispatchState(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dispatcher.dispatchState(3);
    }

    @Override public void onResume() {
        super.onResume();
        state = 1;
    }

    @Override public void onPause() {
        super.onPause();
        dispatcher.dispatchState(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatcher.dispatchState(4);
    }
}
