/*
 * Checks how an injectable fragment finds its dependency component and releases observers tied to
 * its view. A lookup asks a parent fragment that provides the requested type first, then the
 * hosting activity. With neither, it throws a NullPointerException that names the provider type it
 * looked for. Small fragment subclasses make the lookup callable from the test and register a
 * subscription once the view exists.
 */
package com.gartenex.mispa.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartenex.mispa.di.DiComponentProvider;
import com.gartenex.mispa.di.component.CameraComponent;
import com.gartenex.mispa.ui.camera.view.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.subscriptions.BooleanSubscription;

@RunWith(RobolectricTestRunner.class)
public class InjectableFragmentTest {

    public static class Probe extends InjectableFragment {
        <T> T find(Class<T> clazz) {
            // Forwards to the inherited lookup, so the tests can call it from outside the
            // fragment.
            return findComponent(clazz);
        }
    }

    public static class ViewProbe extends InjectableFragment {
        final BooleanSubscription viewObserver = new BooleanSubscription();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(inflater.getContext());
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Registered only after the view exists, so its release can be checked when the view
            // is torn down.
            registerStateObserver(viewObserver);
        }
    }

    public static class ProviderFragment extends Fragment implements DiComponentProvider<String> {
        @Override
        public String getComponent() {
            return "from parent";
        }
    }

    private static Probe addProbe(android.support.v4.app.FragmentManager manager) {
        Probe probe = new Probe();
        // commitNow attaches the fragment at once, so a lookup works as soon as this returns.
        manager.beginTransaction().add(probe, "probe").commitNow();
        return probe;
    }

    @Test
    public void findsTheComponentOfTheParentFragmentFirstThenOfTheActivity() {
        // A returning user: no permission request is started.
        RuntimeEnvironment.getApplication().getSharedPreferences("PismaPreferences", 0).edit()
                .putBoolean("firstRun", false).commit();
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ProviderFragment parent = new ProviderFragment();
        // Added without a container, so the fragment has no view but still has a child fragment
        // manager for the probe.
        activity.getSupportFragmentManager().beginTransaction().add(parent, "parent").commitNow();

        Probe child = addProbe(parent.getChildFragmentManager());
        // The parent answers for String. For CameraComponent, which the parent doesn't provide,
        // the lookup moves on to the activity and must return that very instance.
        assertEquals("from parent", child.find(String.class));
        assertSame(activity.getComponent(), child.find(CameraComponent.class));
    }

    @Test
    public void anObserverRegisteredWithTheViewIsReleasedWhenTheViewGoes() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewProbe probe = new ViewProbe();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, probe).commitNow();
        // Detaching destroys the fragment's view but keeps the fragment, and that is when the
        // subscription tied to the view must be unsubscribed.
        activity.getSupportFragmentManager().beginTransaction().detach(probe).commitNow();
        assertTrue(probe.viewObserver.isUnsubscribed());
    }

    @Test
    public void failsWhenNoHostProvidesTheComponent() {
        // A bare FragmentActivity provides no component, so no host can answer the lookup.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Probe probe = addProbe(activity.getSupportFragmentManager());
        try {
            probe.find(CameraComponent.class);
            throw new AssertionError("no component expected");
        } catch (NullPointerException expected) {
            // The message has to name the generic provider type, so a missing host is easy to
            // trace.
            assertTrue(expected.getMessage().contains("DiComponentProvider<CameraComponent>"));
        }
    }
}
