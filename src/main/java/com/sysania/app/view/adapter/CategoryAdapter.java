/*
 * Binds news items to rows showing an image beside the title, time and category name, and opens
 * DetailsActivity with the tapped item's id. Its list is the caller's own object: addNewData
 * appends to it and updateData replaces its contents in place, and both redraw every row. The
 * click context is taken from the parent when a holder is created.
 */
package com.sysania.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.R;
import com.sysania.app.databinding.SecondItemBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view.activity.DetailsActivity;

import java.util.List;

import timber.log.Timber;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * The caller's list object itself; both update methods change it in place.
     */
    private List<NewsItem> newsList;
    private Context context;

    public CategoryAdapter(List<NewsItem> newsList) {
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the click handlers and set before any holder exists.
        context = parent.getContext();
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        SecondItemBinding binding = DataBindingUtil.inflate(li, R.layout.second_item, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        NewsItem newsItem = newsList.get(position);
        GlideApp.with(holder.binding.newsImage).load(newsItem.getImage()).placeholder(R.drawable.logo).into(holder.binding.newsImage);
        holder.binding.newsTitle.setText(newsItem.getTitle());
        holder.binding.newsDate.setText(newsItem.getMoment());
        holder.binding.newsCat.setText(newsItem.getCategoryName());
    }

    @Override
    public int getItemCount() {
        Timber.e("getItemCount: %s", newsList.size());
        return newsList.size();
    }

    public void addNewData(List<NewsItem> list) {
        // Appends after the current items, so existing positions keep their meaning; 10 items plus
        // 5 new ones give positions 0 to 14, with the new items at 10 to 14. The full refresh
        // still redraws every row.
        newsList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<NewsItem> items) {
        // Replaces the contents but keeps the same list object that the adapter and caller share.
        newsList.clear();
        newsList.addAll(items);
        notifyDataSetChanged();
        Timber.e("updateData: %s", items.size());
    }


    class CategoryViewHolder extends RecyclerView.ViewHolder {
        SecondItemBinding binding;

        CategoryViewHolder(@NonNull SecondItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            int width = Resources.getSystem().getDisplayMetrics().widthPixels;

            // Image takes 45% of the screen width
            ViewGroup.LayoutParams params = binding.newsImage.getLayoutParams();
            // On a display 1080 pixels wide, the image width is (int)(1080 * 0.45) = 486 pixels,
            // taken from the system display metrics rather than the parent width.
            params.width = (int) (width * 0.45);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No position while a data change waits for the next layout.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, DetailsActivity.class);
                    // Read at tap time after the NO_POSITION check, so the position picks the item
                    // currently shown in that row.
                    intent.putExtra("news_id", newsList.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
