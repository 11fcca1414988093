/*
 * Shows the home feed. onActivityCreated gets a HomeViewModel scoped to this fragment and calls
 * init, which prepares the RecyclerView and starts observing observeHomeNews. Each response is
 * converted by getCustomNews and pushed into one CustomAdapter. Pull-to-refresh calls getHomeNews,
 * so a new response comes back through the same observer. The refresh spinner runs from init until
 * the first response arrives.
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
import com.sysania.app.databinding.FragmentHomeBinding;
import com.sysania.app.utils.SpaceDecoration;
import com.sysania.app.view.adapter.CustomAdapter;
import com.sysania.app.view_model.HomeViewModel;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class HomeFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private HomeViewModel homeViewModel;
    private FragmentHomeBinding binding;
    private CustomAdapter adapter;


    public HomeFragment() {
    }

    /**
     * Stores index under ARG_SECTION_NUMBER in the arguments bundle, which the framework keeps
     * when it recreates the fragment. ViewPagerAdapter passes 0 here.
     */
    public static HomeFragment newInstance(int index) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_SECTION_NUMBER, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // binding stays null until onCreateView has run, so the check limits the log to a visible
        // fragment that already has a view.
        if (isVisibleToUser && binding != null) {
            Timber.d("IsVisible %s", isVisibleToUser);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        init();
    }

    private void init() {
        Timber.d("Init");
        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(drawable));
        // Shows the spinner before any result exists. The observer's first call turns it off.
        binding.homeSwipeLayout.setRefreshing(true);
        binding.homeRecyclerView.addItemDecoration(new SpaceDecoration(20,LinearLayoutManager.VERTICAL));
        binding.homeRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.homeRecyclerView.setLayoutManager(linearLayoutManager);
        // Created empty and attached only on the first response, through the getAdapter check
        // below. Later responses just replace its data through updateData.
        adapter = new CustomAdapter(new ArrayList<>());
        binding.homeSwipeLayout.setOnRefreshListener(() -> homeViewModel.getHomeNews());
        homeViewModel.observeHomeNews().observe(getViewLifecycleOwner(), homeResponse -> {
            Timber.d("Home News Updated");
            adapter.updateData(homeViewModel.getCustomNews(homeResponse));
            if (binding.homeRecyclerView.getAdapter() == null) {
                Timber.d("Adapter Null");
                binding.homeRecyclerView.setAdapter(adapter);
            }
            binding.homeSwipeLayout.setRefreshing(false);
        });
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
    public void onDestroyView() {
        super.onDestroyView();
        Timber.e("onDestroyView");
    }
}
