/*
 * Shared setup for fragments: onCreateView inflates getViewResId, binds the ButterKnife fields to
 * that view, then calls init(view) before returning it.
 */
package com.alretra.saleafterrepairabroad.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates getViewResId, binds the views, then runs init(view).
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getViewResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves adding the view to the container to the fragment manager.
        View view = inflater.inflate(getViewResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    protected void init(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released with the view, because a fragment can outlive its view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
