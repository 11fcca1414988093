/*
 * Binds news items to cards showing an image, title, summary and time, and opens DetailsActivity
 * with the item's id on tap. The adapter keeps the caller's list object and edits it in place in
 * updateData, so that list must be mutable and the caller sees the changes. The context used for
 * clicks is taken from the parent when a view holder is created.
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
import com.sysania.app.databinding.CardItemBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view.activity.DetailsActivity;

import java.util.List;

import timber.log.Timber;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {
    /**
     * The same list object passed to the constructor, not a copy.
     */
    private List<NewsItem> newsList;
    /**
     * Set in every onCreateViewHolder call; click handlers read it, and a holder exists only after
     * that call.
     */
    private Context context;

    public CardAdapter(List<NewsItem> newsList) {
        this.newsList = newsList;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        CardItemBinding binding = DataBindingUtil.inflate(li, R.layout.card_item, parent, false);
        return new CardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        NewsItem newsItem = newsList.get(position);
        // The logo shows until the image loads; loading into the view replaces any earlier request
        // for it when the holder is rebound.
        GlideApp.with(holder.binding.newsImage).load(newsItem.getImage()).placeholder(R.drawable.logo).into(holder.binding.newsImage);

        holder.binding.newsTitle.setText(newsItem.getTitle());
        holder.binding.newsDetail.setText(newsItem.getSummery());
        holder.binding.newsDate.setText(newsItem.getMoment());
    }

    @Override
    public int getItemCount() {
        Timber.e("getItemCount: %s", newsList.size());
        return newsList.size();
    }

    public void updateData(List<NewsItem> items) {
        // Clearing and refilling keeps the same list object, and notifyDataSetChanged redraws
        // every row because no finer change is reported.
        newsList.clear();
        newsList.addAll(items);
        notifyDataSetChanged();
        Timber.e("updateData: %s", items.size());
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        CardViewHolder(@NonNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            int height = Resources.getSystem().getDisplayMetrics().heightPixels;

            // Image takes 42% of the screen height
            ViewGroup.LayoutParams params = binding.newsImage.getLayoutParams();
            // On a display 2000 pixels tall, the image gets (int)(2000 * 0.42) = 840 pixels; the
            // height comes from the system display metrics, not from the parent view.
            params.height = (int) (height * 0.42);

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No position while a data change waits for the next layout.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(context, DetailsActivity.class);
                    // The position is read at tap time, so the id belongs to the row as it is
                    // currently bound.
                    intent.putExtra("news_id", newsList.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
