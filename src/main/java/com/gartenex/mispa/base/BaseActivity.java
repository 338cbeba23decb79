/*
 * Tracks a lifecycle code in state, 4 after onCreate, 2 after onStart and 1 after onResume. On
 * teardown it asks its LifecycleDispatcher to clear the group under the matching code: 1 on pause,
 * 2 on stop and 4 on destroy. Each override calls super before doing its own work.
 */
package com.gartenex.mispa.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private final LifecycleDispatcher dispatcher = new LifecycleDispatcher();

    private int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 4;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.dispatchState(4);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dispatcher.dispatchState(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = 1;
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = 2;
    }

    @Override
    protected void onStop() {
        super.onStop();
        dispatcher.dispatchState(2);
    }
}
