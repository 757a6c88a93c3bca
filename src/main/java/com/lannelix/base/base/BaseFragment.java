package com.lannelix.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.xutils.x;

/**
 * Base of the main screen's tabs. The view comes from xUtils injection (@ContentView,
 * @ViewInject, @Event), so the injected fields are set from onViewCreated on. lazyLoad runs
 * once, the first time the tab is resumed while shown.
 */
public abstract class BaseFragment extends Fragment {
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!loaded && !isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    /** The tab's first load. */
    protected void lazyLoad() {
    }
}
