/*
 * Gives subclasses a fixed view setup. onCreateView inflates the layout named by getLayoutResId
 * through data binding, then fetches the ViewModel class named by getViewModel. It hands both to
 * the abstract onCreate and returns the binding's root view.
 */
package com.sysania.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

public abstract class BaseFragment<M extends ViewModel, B extends ViewDataBinding> extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        B viewBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // Scoping to this fragment returns the same ViewModel instance when the view is rebuilt
        // while the fragment itself survives.
        M viewModel = ViewModelProviders.of(this).get(getViewModel());
        onCreate(savedInstanceState, viewModel, viewBinding);
        return viewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    protected abstract void onCreate(Bundle savedInstanceState, M viewModel, B viewDataBinding);

    protected abstract @LayoutRes int getLayoutResId();

    protected abstract Class<M> getViewModel();
}
