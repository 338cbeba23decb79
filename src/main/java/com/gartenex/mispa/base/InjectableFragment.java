/*
 * Adds component lookup and view binding on top of BaseFragment. findComponent asks the parent
 * fragment first and then the host activity for a component through DiComponentProvider. It
 * returns the first result SafeCast turns into a non-null clazz instance, and throws
 * NullPointerException naming the class when neither yields one. onViewCreated binds ButterKnife
 * fields after super has set the view-created state.
 */
package com.gartenex.mispa.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.gartenex.mispa.di.DiComponentProvider;
import com.gartenex.mispa.util.SafeCast;

public class InjectableFragment extends BaseFragment {

    protected <T> T findComponent(Class<T> clazz) {
        if (getParentFragment() instanceof DiComponentProvider) {
            T component = SafeCast.cast(((DiComponentProvider) getParentFragment()).getComponent(), clazz);
            if (component != null) {
                return component;
            }
        }

        if (getActivity() instanceof DiComponentProvider) {
            T component = SafeCast.cast(((DiComponentProvider) getActivity()).getComponent(), clazz);
            if (component != null) {
                return component;
            }
        }
        throw new NullPointerException("host activity or host fragment must implement DiComponentProvider<" + clazz.getSimpleName() + ">");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}
