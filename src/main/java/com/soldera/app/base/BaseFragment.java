/*
 * Base for data-bound fragments: it keeps a reference to the host activity. In onCreateView it
 * inflates the layout and runs initView, initListener and initData in that order, then returns the
 * root view.
 */
package com.soldera.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<DB extends ViewDataBinding> extends Fragment {
    public DB binding;
    /**
     * Set in onAttach by casting the context, so a host that is not a BaseActivity throws
     * ClassCastException; it is null before attachment.
     */
    public BaseActivity baseActivity;

    @Nullable
    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        initListener();
        initData();
        return binding.getRoot();
    }

    public abstract int getLayoutId();


    public abstract void initData();

    public abstract void initListener();

    public abstract void initView();
}
