/*
 * Full-screen photo pager that shows the list emitted by the view model and opens at the intent's
 * "position" extra. imagePosition holds the current page and is kept in step by the page-change
 * listener and by the back and forward buttons. Those buttons clamp it to the range 0 to size
 * minus 1 before moving the pager, and the cross button closes the screen.
 */
package com.sysania.app.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.sysania.app.R;
import com.sysania.app.databinding.ActivityGalleyBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.view.adapter.GalleryPagerAdapter;
import com.sysania.app.view_model.GalleyViewModel;

import java.util.List;

public class GalleryActivity extends BaseActivity<GalleyViewModel, ActivityGalleyBinding> {

    /**
     * The index of the page in view. Both swipes, through onPageSelected, and the arrow buttons
     * update it.
     */
    private int imagePosition;
    /**
     * Set from the latest observer emission; the forward button uses its size as the upper bound.
     */
    List<NewsItem> photoList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_galley;
    }

    @Override
    protected Class<GalleyViewModel> getViewModel() {
        return GalleyViewModel.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, GalleyViewModel viewModel, ActivityGalleyBinding binding) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        viewModel.observePhoto().observe(this, new Observer<List<NewsItem>>() {
            @Override
            public void onChanged(List<NewsItem> photoList) {
                GalleryActivity.this.photoList = photoList;
                // Each emission installs a fresh adapter and jumps back to the "position" extra,
                // which defaults to 0.
                binding.pager.setAdapter(new GalleryPagerAdapter(photoList));
                binding.pager.setCurrentItem(getIntent().getIntExtra("position",0));
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                GalleryActivity.this.imagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.backwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clamped at the start: from page 0, the step gives -1, which is reset to 0, so
                // the pager stays put.
                imagePosition = imagePosition - 1;
                if (imagePosition < 0) {
                    imagePosition = 0;
                }
                binding.pager.setCurrentItem(imagePosition);
            }
        });

        binding.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagePosition = imagePosition + 1;
                // Clamped at the end: with 5 photos on page 4, the step gives 5, which is pulled
                // back to 4.
                if (imagePosition == photoList.size()) {
                    imagePosition = imagePosition - 1;
                }
                binding.pager.setCurrentItem(imagePosition);
            }
        });

        binding.crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing simply finishes the activity and returns to whichever screen opened it.
                finish();
            }
        });
    }
}
