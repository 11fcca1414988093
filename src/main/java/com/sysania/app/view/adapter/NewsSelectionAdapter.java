/*
 * Shows categories as checkable rows whose checked state comes from each Category. A tap flips the
 * model's flag and reports the position and category to the ClickListener given at construction.
 * updateSubscription sets a row's flag and redraws only that row. The list arrives only through
 * updateData, which must run before the adapter is asked for its size.
 */
package com.sysania.app.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.R;
import com.sysania.app.databinding.RowNewsSelectionBinding;
import com.sysania.app.model.Category;

import java.util.List;

import timber.log.Timber;

public class NewsSelectionAdapter extends RecyclerView.Adapter<NewsSelectionAdapter.MyViewHolder> {

    /**
     * Unset until updateData is called. getItemCount and onBindViewHolder dereference it directly.
     */
    private List<Category> categoryList;
    private Context context;
    private ClickListener listener;

    public NewsSelectionAdapter(ClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        RowNewsSelectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_news_selection, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categoryList.get(position);
        holder.binding.name.setText(category.getName());
        // Applied on every bind so a recycled row does not keep the previous category's checked
        // state.
        holder.binding.name.setChecked(category.isChecked());
        Timber.e(category.getId());
    }

    @Override
    public int getItemCount() {
        Timber.w(String.valueOf(categoryList.size()));
        return categoryList.size();
    }

    /**
     * Sets the flag and redraws only that position. When checked equals what the click already
     * set, the effect is just a view refresh.
     */
    public void updateSubscription(int position, boolean checked) {
        categoryList.get(position).setChecked(checked);
        notifyItemChanged(position);
    }

    public void updateData(List<Category> categoryList) {
        this.categoryList = categoryList;
        // Full redraw, since the new list may differ in size and order.
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        RowNewsSelectionBinding binding;

        MyViewHolder(RowNewsSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model's flag is flipped here but no notify call is made. The row is
                    // redrawn only through updateSubscription or updateData.
                    boolean checked = categoryList.get(getAdapterPosition()).isChecked();
                    Category category = categoryList.get(getAdapterPosition());
                    category.setChecked(!checked);
                    listener.onClick(getAdapterPosition(), category);
                }
            });
        }
    }

    /**
     * Implemented by the owner to react to a toggle. The category it receives already carries its
     * new checked value.
     */
    public interface ClickListener {
        void onClick(int position, Category category);
    }

}
