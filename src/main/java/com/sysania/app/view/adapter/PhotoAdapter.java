/*
 * Shows NewsItem photos as image tiles; tapping a tile opens GalleryActivity with the tile's
 * index. updateData refills the list object held since construction instead of swapping
 * references.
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
import com.sysania.app.databinding.PhotoRowBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view.activity.GalleryActivity;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.MyViewHolder> {

    private List<NewsItem> photoList;
    private Context context;

    public PhotoAdapter(List<NewsItem> photoList) {
        this.photoList = photoList;
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too. For
     * example, an old list of 10 and a new one of 4 leave 4 items.
     */
    public void updateData(List<NewsItem> newList) {
        photoList.clear();
        photoList.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured for the tile click listener, which needs a context to start the activity.
        context = parent.getContext();
        PhotoRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.photo_row, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The logo placeholder stays until Glide delivers the image.
        GlideApp.with(holder.photoRowBinding.photo).load(photoList.get(position).getImage()).placeholder(R.drawable.logo).into(holder.photoRowBinding.photo);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        PhotoRowBinding photoRowBinding;

        MyViewHolder(PhotoRowBinding binding) {
            super(binding.getRoot());
            photoRowBinding = binding;
            binding.getRoot().setOnClickListener(view -> {
                Intent intent = new Intent(context, GalleryActivity.class);
                // Only the tile's index within photoList is sent, not the photo itself.
                intent.putExtra("position", getAdapterPosition());
                context.startActivity(intent);
            });
        }
    }
}
