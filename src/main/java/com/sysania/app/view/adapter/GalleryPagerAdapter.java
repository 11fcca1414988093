/*
 * Pages through a list of NewsItem photos in a ViewPager, one inflated gallery_row per page.
 * instantiateItem starts a Glide load into the page's image and hides its progress view once the
 * load finishes or fails. It then adds the root view to the container and returns that same view
 * as the page key. isViewFromObject and destroyItem both rely on that key being the root view
 * itself.
 */
package com.sysania.app.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sysania.app.R;
import com.sysania.app.databinding.GalleryRowBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.GlideApp;

import java.util.List;

public class GalleryPagerAdapter extends PagerAdapter {

    private List<NewsItem> photoList;

    public GalleryPagerAdapter(List<NewsItem> photoList) {
        this.photoList = photoList;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        GalleryRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.gallery_row, container, false);
        // Hides the progress view on both outcomes. Returning false lets Glide still put the
        // resource or error drawable into the target as usual.
        GlideApp.with(binding.photo).load(photoList.get(position).getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progress.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.photo);
       container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires gallery_row's root to be a ConstraintLayout; any other root type
        // throws a ClassCastException here.
        container.removeView((ConstraintLayout)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the very view it added.
        return view == object;
    }

}
