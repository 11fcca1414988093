/*
 * Generic base for the app's screens. onCreate inflates the layout through data binding and gets
 * the activity-scoped ViewModel of the class the subclass names. It then hands both to the
 * subclass's three-argument onCreate, so subclasses never call setContentView themselves.
 */
package com.sysania.app.view.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

/**
 * This class for Base Activity for all activities
 */

public abstract class BaseActivity<M extends ViewModel, B extends ViewDataBinding>
        extends AppCompatActivity {

    protected abstract int getLayoutResId();

    protected abstract Class<M> getViewModel();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B binding = DataBindingUtil.setContentView(this, getLayoutResId());

        M viewModel = ViewModelProviders.of(this).get(getViewModel());

        // Runs after setContentView, so subclasses can touch the binding's views straight away.
        onCreate(savedInstanceState, viewModel, binding);
    }

    protected abstract void onCreate(@Nullable Bundle savedInstanceState, M viewModel, B binding);
}
