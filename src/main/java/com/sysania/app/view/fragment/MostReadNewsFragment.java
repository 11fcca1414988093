/*
 * Shows the most-read part of the home response in the shared top-news layout. onCreateView
 * inflates the binding, and onActivityCreated then gets a MostReadViewModel and calls init. init
 * prepares the RecyclerView, makes one empty CategoryAdapter, sends swipe refreshes to getHomeNews
 * and observes observeHomeNews. Every non-null response passes getMostRead into that adapter,
 * which is attached the first time such a response arrives. The other lifecycle overrides only
 * write log lines.
 */
package com.sysania.app.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysania.app.R;
import com.sysania.app.databinding.FragmentTopNewsBinding;
import com.sysania.app.view.adapter.CategoryAdapter;
import com.sysania.app.view_model.MostReadViewModel;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class MostReadNewsFragment extends Fragment {

    /**
     * Filled in onCreateView and used by init, so the view must exist before onActivityCreated
     * runs init.
     */
    private FragmentTopNewsBinding binding;
    private MostReadViewModel viewModel;
    private CategoryAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.e("onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Timber.e("setUserVisibleHint : %s",isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.e("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.e("onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.e("onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.e("onDetach");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        Timber.e("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same instance returns if the view is rebuilt while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(MostReadViewModel.class);
        init();
    }

    private void init() {
        // If no activity is attached or the divider drawable is missing, requireNonNull throws
        // here instead of inside the decoration.
        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(drawable));
        binding.topNewsRecyclerView.addItemDecoration(decoration);
        binding.topNewsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.topNewsRecyclerView.setLayoutManager(linearLayoutManager);
        // Kept for the whole view setup. Each response changes its data through updateData rather
        // than replacing the adapter.
        adapter = new CategoryAdapter(new ArrayList<>());
        // The swipe only triggers getHomeNews. The spinner stops when the observer handles the
        // resulting response.
        binding.homeSwipeLayout.setOnRefreshListener(() -> viewModel.getHomeNews());
        // The observer is tied to the view's lifecycle. Only a non-null response shows the list;
        // every response ends the pull-to-refresh spinner.
        viewModel.observeHomeNews().observe(getViewLifecycleOwner(), homeResponse -> {
            if (homeResponse!=null) {
                Timber.e("MostRead News Updated");
                binding.topNewsRecyclerView.setVisibility(View.VISIBLE);
                adapter.updateData(homeResponse.getMostRead());
                // getAdapter is null only before the first non-null response, so the adapter is
                // attached exactly once per init.
                if (binding.topNewsRecyclerView.getAdapter() == null) {
                    Timber.d("Adapter Null");
                    binding.topNewsRecyclerView.setAdapter(adapter);
                }
                binding.progressBar.setVisibility(View.GONE);
                binding.homeSwipeLayout.setRefreshing(false);
            }else {
                // On a null response the list is hidden, while the adapter keeps whatever data it
                // last received.
                binding.topNewsRecyclerView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.homeSwipeLayout.setRefreshing(false);
            }
        });
    }
}
