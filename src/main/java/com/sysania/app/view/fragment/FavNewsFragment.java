/*
 * Shows the favourites list in the shared top-news layout, fed by a FavouriteViewModel.
 * onCreateView only inflates the binding. onActivityCreated then gets the ViewModel, sets up the
 * RecyclerView with a divider and a vertical layout, observes the favourites LiveData and wires
 * pull-to-refresh. onResume asks the ViewModel to reload favourites, so coming back to this tab
 * refreshes the list, and the swipe gesture does the same. The other lifecycle overrides only log.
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
import com.sysania.app.view_model.FavouriteViewModel;

import java.util.Objects;

import timber.log.Timber;

public class FavNewsFragment extends Fragment {

    /**
     * Set in onCreateView and read in onActivityCreated, so inflation must happen first.
     */
    private FragmentTopNewsBinding binding;
    private FavouriteViewModel viewModel;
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
        // Reloads on every resume so that favourites changed elsewhere appear when the fragment
        // returns. The null check skips the call if viewModel has not been assigned.
        if (viewModel!=null){
            viewModel.loadFavourite();
        }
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
        viewModel = ViewModelProviders.of(this).get(FavouriteViewModel.class);
        // requireNonNull throws at once if there is no activity or the divider drawable cannot be
        // loaded, rather than failing later inside the decoration.
        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(drawable));
        binding.topNewsRecyclerView.addItemDecoration(decoration);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        binding.topNewsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.topNewsRecyclerView.setLayoutManager(linearLayoutManager);
        // The observer is tied to the view's lifecycle. A null or empty list shows the no-news
        // warning. Each non-empty update builds a new adapter instead of updating the current one.
        viewModel.observeFavNews().observe(getViewLifecycleOwner(), topResponse -> {
            if (topResponse!=null && topResponse.size()>0) {
                binding.topNewsRecyclerView.setVisibility(View.VISIBLE);
                binding.noNewsWarning.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                adapter = new CategoryAdapter(topResponse);
                binding.topNewsRecyclerView.setAdapter(adapter);
                Timber.e("Fav News Updated");
            }else {
                binding.topNewsRecyclerView.setVisibility(View.GONE);
                binding.progressBar.setVisibility(View.GONE);
                binding.noNewsWarning.setVisibility(View.VISIBLE);
            }
        });
        // The spinner is stopped right away because the observer above never touches it. The
        // reloaded list then arrives through observeFavNews.
        binding.homeSwipeLayout.setOnRefreshListener(() -> {
            binding.homeSwipeLayout.setRefreshing(false);
            viewModel.loadFavourite();
        });

    }
}
