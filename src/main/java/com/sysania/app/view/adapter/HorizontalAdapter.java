/*
 * Shows a list of CommonItem entries as image-and-title rows; CustomAdapter uses it for its nested
 * horizontal list. Tapping a row opens DetailsActivity with that item's id. The Context captured
 * in onCreateViewHolder is what each holder's click listener uses to start the activity.
 */
package com.sysania.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.R;
import com.sysania.app.databinding.RowHorizontalNewsBinding;
import com.sysania.app.model.CommonItem;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view.activity.DetailsActivity;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
    private List<CommonItem> sliderList;
    private Context context;

    public HorizontalAdapter(List<CommonItem> sliderList) {
        this.sliderList = sliderList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because the click listener created in the holder needs a context to
        // start the activity.
        context = parent.getContext();
        RowHorizontalNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_horizontal_news, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommonItem item = sliderList.get(position);
        // The defaulticon drawable shows until Glide delivers the item's image.
        GlideApp.with(holder.binding.newsImage).load(item.getImage()).placeholder(R.drawable.defaulticon).into(holder.binding.newsImage);
        holder.binding.newsTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return sliderList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RowHorizontalNewsBinding binding;

        MyViewHolder(RowHorizontalNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder. The item is looked up by adapter position at tap time, so the
            // listener follows the holder when it is rebound.
            binding.getRoot().setOnClickListener(view -> {
                Intent intent = new Intent(context, DetailsActivity.class);
                // Uses the same "news_id" key that the home feed rows use when opening
                // DetailsActivity.
                intent.putExtra("news_id", sliderList.get(getAdapterPosition()).getId());
                context.startActivity(intent);
            });
        }
    }
}
