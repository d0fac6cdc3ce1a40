/*
 * Feeds router logins to a RecyclerView. The constructor keeps the caller's list as allItems and a
 * copy as shownItems; filter rebuilds shownItems from allItems, and the binding methods read only
 * shownItems, so positions always refer to the filtered rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensaro.routersetting.routermanager_wifisettings.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows router logins, one row each, and filters them by brand and model.
 */
public class RouterAdapter extends RecyclerView.Adapter<RouterAdapter.ViewHolder> {

    public Context context;
    /** Every row, kept so that a wider query brings filtered-out rows back. */
    public ArrayList<RouterItem> allItems;
    /**
     * The rows on screen: getItemCount and onBindViewHolder index this list, and filter empties
     * and refills it in the order of allItems.
     */
    public ArrayList<RouterItem> shownItems;

    public RouterAdapter(Context context, ArrayList<RouterItem> items) {
        this.context = context;
        this.allItems = items;
        this.shownItems = new ArrayList<>(items);
    }

    /**
     * Shows only the rows whose brand contains first and whose model contains second, ignoring
     * case; an empty query matches every row.
     */
    public void filter(String first, String second) {
        String brandQuery = first.toLowerCase(Locale.ROOT);
        String modelQuery = second.toLowerCase(Locale.ROOT);
        shownItems.clear();
        for (RouterItem item : allItems) {
            // Example: the brand query LINK becomes link and matches TP-Link, Linksys and D-Link,
            // while an empty model query is contained in every model.
            if (item.brand.toLowerCase(Locale.ROOT).contains(brandQuery)
                    && item.model.toLowerCase(Locale.ROOT).contains(modelQuery)) {
                shownItems.add(item);
            }
        }
        // The whole list is redrawn because any number of rows may have left or come back.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.router_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RouterItem item = shownItems.get(position);
        holder.brand.setText(item.brand);
        holder.model.setText(item.model);
        holder.userName.setText(item.userName);
        holder.password.setText(item.password);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView brand;
        public TextView model;
        public TextView userName;
        public TextView password;

        public ViewHolder(View itemView) {
            super(itemView);
            brand = itemView.findViewById(R.id.item_brand);
            model = itemView.findViewById(R.id.item_model);
            userName = itemView.findViewById(R.id.item_user_name);
            password = itemView.findViewById(R.id.item_password);
        }
    }
}
