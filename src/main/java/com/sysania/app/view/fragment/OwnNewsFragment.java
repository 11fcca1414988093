/*
 * Shows a paged list of the user's own news from OwnViewModel and lets the user pick news
 * categories in a bottom sheet. onActivityCreated wires the list, the two LiveData observers and
 * the click handlers. Each category emission and each closing of the sheet reloads from the start.
 * The endless scroll listener instead requests the next page and sets isPagination, so the
 * own-news observer appends rather than replaces. A null response hides the list and header and
 * shows the empty view, while mOwnNewsResponse keeps the last non-null response for the scroll
 * listener's paginator check.
 */
package com.sysania.app.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysania.app.R;
import com.sysania.app.databinding.DialogNewsSelectBinding;
import com.sysania.app.databinding.FragmentOwnNewsBinding;
import com.sysania.app.model.Category;
import com.sysania.app.model.OwnNewsResponse;
import com.sysania.app.utils.SpaceDecoration;
import com.sysania.app.view.adapter.CategoryAdapter;
import com.sysania.app.view.adapter.EndlessRecyclerViewScrollListener;
import com.sysania.app.view.adapter.NewsSelectionAdapter;
import com.sysania.app.view_model.OwnViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class OwnNewsFragment extends Fragment implements NewsSelectionAdapter.ClickListener {

    /**
     * When true, the next non-null response is appended to the list instead of replacing it.
     * onLoadMore sets it; a null response and each reload from the start clear it.
     */
    private boolean isPagination;
    private FragmentOwnNewsBinding binding;
    private OwnViewModel viewModel;
    private CategoryAdapter adapter;
    /**
     * Adapter of the most recently opened sheet; onClick updates a row in it, so it is only usable
     * after initBottomSheet has run.
     */
    private NewsSelectionAdapter newsSelectionAdapter;
    /**
     * Sheet currently or last shown; its update button cancels it, which goes through the cancel
     * listener and triggers the reload.
     */
    private BottomSheetDialog dialog;
    /**
     * Last non-null response; onLoadMore reads its paginator to decide whether another page may be
     * requested.
     */
    private OwnNewsResponse mOwnNewsResponse;
    private List<Category> categoryList;

    public OwnNewsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.e("onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_own_news, container, false);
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
        viewModel = ViewModelProviders.of(this).get(OwnViewModel.class);

        // requireNonNull throws if the fragment is no longer attached to an activity, so the list
        // setup fails early instead of drawing without a divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.divider);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(Objects.requireNonNull(dividerDrawable));

        binding.topNewsRecyclerView.addItemDecoration(dividerDecoration);
        binding.topNewsRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.topNewsRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; it is attached to the RecyclerView only when the first non-null response
        // arrives.
        adapter = new CategoryAdapter(new ArrayList<>());

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // registered again with the new view.
        viewModel.observeOwnNews().observe(getViewLifecycleOwner(), ownNewsResponse -> {
            if (ownNewsResponse != null) {
                Timber.e("%s Own News Updated", ownNewsResponse.getMyNews().size());
                binding.emptyFv.setVisibility(View.GONE);

                binding.header.setVisibility(View.VISIBLE);
                binding.topNewsRecyclerView.setVisibility(View.VISIBLE);

                mOwnNewsResponse = ownNewsResponse;

                // Choose append or replace: after onLoadMore asks for page 2, its items go to the
                // end of page 1, while a reload from a category change or the sheet replaces the
                // whole list.
                if (isPagination) {
                    Timber.e("Pagination");
                    adapter.addNewData(ownNewsResponse.getMyNews());
                } else {
                    Timber.e("Not Pagination");
                    adapter.updateData(ownNewsResponse.getMyNews());
                }

                // The adapter is attached only once; later responses only change its data.
                if (binding.topNewsRecyclerView.getAdapter() == null) {
                    binding.topNewsRecyclerView.setAdapter(adapter);
                }

                binding.progressBar.setVisibility(View.GONE);
            } else {
                Timber.e("Own News Null");
                isPagination = false;
                binding.progressBar.setVisibility(View.GONE);
                binding.topNewsRecyclerView.setVisibility(View.GONE);
                binding.emptyFv.setVisibility(View.VISIBLE);
                binding.header.setVisibility(View.GONE);
            }
        });

        // The listener reports the page it reached and the request sends page + 1 as a string,
        // e.g. page 1 becomes "2". When the paginator is null, no request is made and isPagination
        // stays unchanged.
        binding.topNewsRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            protected void onLoadMore(int page, int totalItemsCount) {
                if (mOwnNewsResponse.getPaginator() != null) {
                    isPagination = true;
                    viewModel.loadDetails(String.valueOf(page + 1));
                }
            }
        });

        binding.header.setOnClickListener(view -> initBottomSheet());
        binding.startBtn.setOnClickListener(view -> initBottomSheet());

        // Any category change resets pagination and reloads with an empty page string, so the list
        // is replaced rather than extended.
        viewModel.observeCategory().observe(getViewLifecycleOwner(), categoryList -> {
            Timber.d("Category Updated");
            isPagination = false;
            viewModel.loadDetails("");
        });
    }

    /**
     * Builds a fresh two-column category sheet each time it is opened; without an activity it
     * returns before showing the progress bar.
     */
    private void initBottomSheet() {
        if (getActivity() == null)
            return;
        binding.progressBar.setVisibility(View.VISIBLE);
        DialogNewsSelectBinding bottomSheetLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_news_select, null, false);

        bottomSheetLayoutBinding.categoryRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        bottomSheetLayoutBinding.categoryRecyclerView.setLayoutManager(layoutManager);
        bottomSheetLayoutBinding.categoryRecyclerView.addItemDecoration(new SpaceDecoration(10, 2));
        newsSelectionAdapter = new NewsSelectionAdapter(this);

        bottomSheetLayoutBinding.categoryRecyclerView.setAdapter(newsSelectionAdapter);

        Observer<List<Category>> sheetObserver = categoryList -> {
            Timber.d("Category Updated From Sheet");
            newsSelectionAdapter.updateData(categoryList);
        };
        // Registered against the fragment, not its view, and removed in the cancel listener so
        // repeated openings do not stack observers that update stale adapters.
        viewModel.observeCategory().observe(this, sheetObserver);

        bottomSheetLayoutBinding.updateBtn.setOnClickListener(view -> dialog.cancel());
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(bottomSheetLayoutBinding.getRoot());
        dialog.show();
        // Registered after show(). It fires on the update button, back press or outside touch,
        // stops the sheet's observer and reloads with page "0".
        dialog.setOnCancelListener(dialog -> {
            Timber.d("Dialog Canceled");
            viewModel.observeCategory().removeObserver(sheetObserver);
            isPagination = false;
            viewModel.loadDetails("0");
        });
    }


    @Override
    public void onClick(int position, Category category) {
        viewModel.subscribeNews(category);
        newsSelectionAdapter.updateSubscription(position, category.isChecked());
    }
}
