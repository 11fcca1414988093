/*
 * Renders a mixed home feed of HomeNews entries as four kinds of row: a full-width top image, a
 * content row with image, title, category and time, a category header, and a nested horizontal
 * list. getItemViewType maps each entry's type string to a view-type constant, and
 * onCreateViewHolder inflates the matching data-binding layout. bindData then fills each holder
 * according to its class. The Context taken from the parent in onCreateViewHolder is shared by the
 * nested list's layout manager and by the holders' click listeners, which open DetailsActivity for
 * articles or CategoryNewsActivity for headers.
 */
package com.sysania.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.R;
import com.sysania.app.databinding.FirstItemBinding;
import com.sysania.app.databinding.HeaderItemBinding;
import com.sysania.app.databinding.HorizontalItemBinding;
import com.sysania.app.databinding.SecondItemBinding;
import com.sysania.app.model.HomeNews;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view.activity.CategoryNewsActivity;
import com.sysania.app.view.activity.DetailsActivity;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder> {

    /**
     * Set from the parent view each time a holder is created. The click listeners and the
     * horizontal layout manager read it, so it stays unset until the first onCreateViewHolder
     * call.
     */
    private Context context;
    private static final int TYPE_TOP_IMAGE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_HORIZONTAL_RV = 2;
    private static final int TYPE_HEADER = 3;
    private List<HomeNews> newsList;

    public CustomAdapter(List<HomeNews> newsList) {
        this.newsList = newsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the type string ignoring case, so "FullScreen" gives TYPE_TOP_IMAGE and
        // "TitleShow" gives TYPE_HEADER. Any other string gives -1, which onCreateViewHolder
        // handles in its final branch as a content row.
        return newsList.get(position).getType().equalsIgnoreCase("fullscreen") ? TYPE_TOP_IMAGE : newsList.get(position).getType().equalsIgnoreCase("defaultscreen") ? TYPE_CONTENT : newsList.get(position).getType().equalsIgnoreCase("titleshow") ? TYPE_HEADER : newsList.get(position).getType().equalsIgnoreCase("horizontal") ? TYPE_HORIZONTAL_RV : -1;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored because the listeners and bindData run later without a parent view at hand.
        context = parent.getContext();
        if(viewType == TYPE_TOP_IMAGE) {
            FirstItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.first_item, parent, false);
            return new TopImageHolder(binding);
        } 
        else if(viewType ==TYPE_HORIZONTAL_RV) {
            HorizontalItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.horizontal_item, parent, false);
            return new HorizontalHolder(binding);
        }
        else  if (viewType == TYPE_HEADER) {
            HeaderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_item, parent, false);
            return new HeaderHolder(binding);
        }
        else  {
            // Reached for TYPE_CONTENT and also for the -1 returned for unrecognised type strings.
            SecondItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.second_item, parent, false);
            return new ContentHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        bindData(holder ,newsList.get(position));
    }

    /**
     * Dispatches on the holder's runtime class rather than on the view type. Each branch reads
     * only the part of HomeNews its layout shows: the common item for image rows, the category
     * title for headers, and the item list for the horizontal row.
     */
    private void bindData(CustomViewHolder holder, HomeNews homeNews) {
        if(holder instanceof TopImageHolder) {
            TopImageHolder topImageHolder = (TopImageHolder) holder;
            GlideApp.with(topImageHolder.binding.topImage).load(homeNews.getCommonItem().getImage()).placeholder(R.drawable.logo).into(topImageHolder.binding.topImage);
            topImageHolder.binding.imageTitle.setText(homeNews.getCommonItem().getTitle().trim());
        }
        else if(holder instanceof ContentHolder) {
            ContentHolder contentHolder = (ContentHolder) holder;
            GlideApp.with(contentHolder.binding.newsImage).load(homeNews.getCommonItem().getImage()).placeholder(R.drawable.logo).into(contentHolder.binding.newsImage);
            contentHolder.binding.newsTitle.setText(homeNews.getCommonItem().getTitle());
            // A null category name and an empty one both take the else branch, since
            // TextUtils.isEmpty treats them alike.
            if(!TextUtils.isEmpty(homeNews.getCommonItem().getCategoryName())) {
                contentHolder.binding.newsCat.setText(homeNews.getCommonItem().getCategoryName());
                contentHolder.binding.newsDate.setText(homeNews.getCommonItem().getMoment());
            }
            else {
               // Without a category, the date takes the category slot
               contentHolder.binding.newsCat.setText(homeNews.getCommonItem().getMoment());
               // Cleared explicitly because a recycled holder may still show the date of a
               // previous row.
               contentHolder.binding.newsDate.setText("");
            }
        } 
        else if(holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.binding.headerTitle.setText(homeNews.getCategoryTitle());
        }
        else if(holder instanceof HorizontalHolder) {
            HorizontalHolder horizontalHolder = (HorizontalHolder) holder;
            // A fresh LinearLayoutManager and HorizontalAdapter are built on every bind. A
            // recycled row therefore drops the previous section's items and scroll offset and
            // shows only this entry's common item list.
            horizontalHolder.binding.horizontalRecyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            horizontalHolder.binding.horizontalRecyclerView.setLayoutManager(layoutManager);
            HorizontalAdapter adapter = new HorizontalAdapter(homeNews.getCommonItemList());
            horizontalHolder.binding.horizontalRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Swaps the list reference rather than copying it, then redraws every row. Later changes the
     * caller makes to that list show up only after another notify call.
     */
    public void updateData(List<HomeNews> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Shared base type so the adapter can hold all four row kinds under one generic type and
     * bindData can tell them apart with instanceof.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        CustomViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class TopImageHolder extends CustomViewHolder {
        FirstItemBinding binding;
        TopImageHolder(FirstItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // Top image takes 40% of the screen height
            int height = Resources.getSystem().getDisplayMetrics().heightPixels;
            ViewGroup.LayoutParams params = binding.topImage.getLayoutParams();
            // With a display 2000 pixels tall the image gets 800 pixels, and the cast truncates
            // any fraction. The layout params object is changed in place.
            params.height = (int) (height * 0.4);
            // The position is read when the tap happens, so this listener, set once in the
            // constructor, stays correct after the holder is rebound to another row.
            binding.topImage.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("news_id", newsList.get(getAdapterPosition()).getCommonItem().getId());
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    Toast.makeText(context, "Something went wrong, please reload the page again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            });
        }
    }

    public class ContentHolder extends CustomViewHolder {
        SecondItemBinding binding;
        ContentHolder(SecondItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // News image takes 45% of the screen width
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = binding.newsImage.getLayoutParams();
            // With a display 1080 pixels wide the image is 486 pixels wide.
            params.width = (int) (width *0.45);
            // Unlike the top-image row, the whole row is clickable here, not only the image.
            binding.getRoot().setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("news_id", newsList.get(getAdapterPosition()).getCommonItem().getId());
                    context.startActivity(intent);
                }
                catch (Exception e) {
                    Toast.makeText(context, "Something went wrong, please reload the page again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                });
        } 
    }

    public class HeaderHolder extends CustomViewHolder {
        HeaderItemBinding binding;
        HeaderHolder(HeaderItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(context, CategoryNewsActivity.class);
                    // Both extras are read from the entry at the tapped position, the same entry
                    // whose category title the header shows.
                    intent.putExtra("category_id", newsList.get(getAdapterPosition()).getCategoryId());
                    intent.putExtra("category_title", newsList.get(getAdapterPosition()).getCategoryTitle());
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "Something went wrong, please reload the page again", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Holds only the binding; the nested list's layout manager and adapter are set in bindData.
     */
    public class HorizontalHolder extends CustomViewHolder {
        HorizontalItemBinding binding;
        HorizontalHolder(HorizontalItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
