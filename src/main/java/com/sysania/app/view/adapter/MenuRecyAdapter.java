/*
 * Lists categories as rows, each with a name and a view-all control. Tapping the control opens
 * CategoryNewsActivity with that category's id and name. Each holder finds its views once, and
 * bind refreshes the text and the listener for each row.
 */
package com.sysania.app.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysania.app.R;
import com.sysania.app.model.Category;
import com.sysania.app.view.activity.CategoryNewsActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuRecyAdapter extends RecyclerView.Adapter<MenuRecyAdapter.MyViewHolder> {

    List<Category> printList = new ArrayList<>();
    Context context;

    public MenuRecyAdapter(List<Category> printList) {
        this.printList = printList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured for the click listener, which has no parent view to take a context from.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
     holder.bind(printList.get(position));
    }

    @Override
    public int getItemCount() {
        return printList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout allViewBtn;
        TextView menu;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so bind need not search the view tree on every rebind.
            allViewBtn = itemView.findViewById(R.id.allViewBtn);
            menu = itemView.findViewById(R.id.headlist);
        }

        public void bind(Category category) {
            // Null and empty names both show as blank text, which also clears any name left over
            // from a recycled row.
            if (!TextUtils.isEmpty(category.getName())) {
                menu.setText(category.getName());
            } else {
                menu.setText("");
            }
            // A new listener replaces the old one on each bind. It still reads the position at
            // click time rather than using the category passed to bind.
            allViewBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CategoryNewsActivity.class);
                    intent.putExtra("category_id", printList.get(getAdapterPosition()).getId());
                    // The category name goes out as the title extra, matching how the home feed's
                    // header rows open this activity.
                    intent.putExtra("category_title", printList.get(getAdapterPosition()).getName());
                    context.startActivity(intent);
                }
            });
        }
    }
}
