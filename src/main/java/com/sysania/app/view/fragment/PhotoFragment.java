/*
 * Shows the photo gallery taken from PhotoViewModel's home-news response as a single-column list
 * with pull to refresh. onActivityCreated obtains the view model and then calls init, which sets
 * up the list, the refresh listener and the observer. Every response, null or not, hides the
 * progress bar and ends the refresh animation; a non-null one fills the list, a null one hides it.
 * The other lifecycle overrides only log.
 */
package com.sysania.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sysania.app.R;
import com.sysania.app.databinding.FragmentTopNewsBinding;
import com.sysania.app.utils.SpaceDecoration;
import com.sysania.app.view.adapter.PhotoAdapter;
import com.sysania.app.view_model.PhotoViewModel;

import java.util.ArrayList;

import timber.log.Timber;

public class PhotoFragment extends Fragment {

    private FragmentTopNewsBinding binding;
    private PhotoViewModel viewModel;
    private PhotoAdapter adapter;

    public PhotoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.e("onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Timber.e("setUserVisibleHint : %s", isVisibleToUser);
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

        //initialize viewModel
        viewModel = ViewModelProviders.of(this).get(PhotoViewModel.class);
        init();

    }

    /**
     * Must run after viewModel is assigned, because both the refresh listener and the observer use
     * it.
     */
    private void init() {
        binding.topNewsRecyclerView.setHasFixedSize(true);
        binding.topNewsRecyclerView.addItemDecoration(new SpaceDecoration(35, 1));
        // A grid with one column lays items out like a vertical list.
        binding.topNewsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Starts empty and is attached to the RecyclerView only on the first non-null response, so
        // later responses just swap its data.
        adapter = new PhotoAdapter(new ArrayList<>());

        // Pulling to refresh requests the home news again. The refreshing indicator is turned off
        // when a response arrives.
        binding.homeSwipeLayout.setOnRefreshListener(() -> {
            viewModel.getHomeNews();
        });
        // Bound to the view lifecycle, so results arriving after the view is destroyed are not
        // delivered to the old binding.
        viewModel.observeHomeNews().observe(getViewLifecycleOwner(), homeResponse -> {
            if (homeResponse != null) {
                binding.topNewsRecyclerView.setVisibility(View.VISIBLE);
                adapter.updateData(homeResponse.getPhotoGallery());
                if (binding.topNewsRecyclerView.getAdapter() == null) {
                    Timber.d("Adapter Null");
                    binding.topNewsRecyclerView.setAdapter(adapter);
                }

                binding.progressBar.setVisibility(View.GONE);
                binding.homeSwipeLayout.setRefreshing(false);
            } else {
                // A null response hides the list but still stops the progress bar and the
                // refreshing indicator, so the screen does not stay in a loading state.
                binding.topNewsRecyclerView.setVisibility(View.GONE);

                binding.progressBar.setVisibility(View.GONE);
                binding.homeSwipeLayout.setRefreshing(false);
            }
        });
    }
}
