/*
 * Shows the news list for one category, with the category id and title taken from the intent
 * extras. The first page is requested with an empty page string, and each response the view model
 * emits is passed to the adapter and hides the progress bar. As the user scrolls, the
 * endless-scroll listener asks for the next page, but only while the latest response carries a
 * paginator. mCategoryNewsResponse is the state shared between the observer and the scroll
 * listener.
 */
package com.sysania.app.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysania.app.R;
import com.sysania.app.databinding.ActivityNewsCategoryBinding;
import com.sysania.app.model.CategoryNewsResponse;
import com.sysania.app.view.adapter.CategoryAdapter;
import com.sysania.app.view.adapter.EndlessRecyclerViewScrollListener;
import com.sysania.app.view_model.CategoryViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryNewsActivity extends BaseActivity<CategoryViewModel, ActivityNewsCategoryBinding> {

    /**
     * The most recent non-null response; onLoadMore reads its paginator to decide whether more
     * pages exist.
     */
    private CategoryNewsResponse mCategoryNewsResponse;
    private CategoryAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_category;
    }

    @Override
    protected Class<CategoryViewModel> getViewModel() {
        return CategoryViewModel.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, CategoryViewModel viewModel, ActivityNewsCategoryBinding binding) {
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("category_title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(dividerDrawable));

        binding.categoryRecyclerView.addItemDecoration(dividerItemDecoration);
        binding.categoryRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.categoryRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts empty, and items arrive only through addNewData in the observer.
        adapter = new CategoryAdapter(new ArrayList<>());
        binding.categoryRecyclerView.setAdapter(adapter);

        // The empty page string marks the first request; later pages are sent as numbers in string
        // form.
        viewModel.loadDetails(getIntent().getStringExtra("category_id"), "");

        viewModel.observeCategoryNews().observe(this, new Observer<CategoryNewsResponse>() {
            @Override
            public void onChanged(CategoryNewsResponse categoryNewsResponse) {
                // A null emission is ignored, so the progress bar stays visible until real data
                // arrives.
                if (categoryNewsResponse!=null){
                    mCategoryNewsResponse = categoryNewsResponse;
                    adapter.addNewData(categoryNewsResponse.getCatNews());
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        binding.categoryRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            protected void onLoadMore(int page, int totalItemsCount) {
                // When the last response has no paginator, scrolling to the end sends no further
                // request.
                if (mCategoryNewsResponse.getPaginator() != null) {
                    // The listener's page is shifted by one before it is sent. For example, page 1
                    // from the listener requests page "2".
                    viewModel.loadDetails(getIntent().getStringExtra("category_id"), (page+1)+"");
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button, and the event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
