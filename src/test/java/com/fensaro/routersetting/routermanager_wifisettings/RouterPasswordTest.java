/*
 * Opens the router login list and reads its rows back through the adapter to check the title, the
 * dismissible notice, the full list and the effect of the two search boxes.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterPasswordTest {

    private static Router_password open() {
        return Robolectric.buildActivity(Router_password.class).setup().get();
    }

    /** Each shown row as "brand|model|user name|password". */
    private static List<String> rows(Router_password activity) {
        RecyclerView list = activity.recyclerView;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A holder is created and bound for each position by hand, so every row is read even
            // if it is off screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(text(row, R.id.item_brand) + "|" + text(row, R.id.item_model) + "|"
                    + text(row, R.id.item_user_name) + "|" + text(row, R.id.item_password));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithTitleNoticeAndOneRowPerEntry() {
        Router_password activity = open();

        assertEquals(activity.getString(R.string.main_screen_router_password), activity.toolbarTitle.getText().toString());
        // Rows follow the data order; an empty user name or password shows as nothing between the
        // bars.
        assertEquals(List.of("TP-Link|Archer C7|admin|admin", "Netgear|R7000|admin|password",
                "Linksys|WRT54G||admin", "D-Link|DIR-615|admin|", "ASUS|RT-AC68U|admin|admin"), rows(activity));
        View notice = activity.findViewById(R.id.notice_msg);
        notice.performClick();
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void searchBoxesNarrowByBrandAndModel() {
        Router_password activity = open();

        // Matching ignores case, so LINK keeps the three brands that contain link.
        activity.searchView.setText("LINK");
        assertEquals(List.of("TP-Link|Archer C7|admin|admin", "Linksys|WRT54G||admin",
                "D-Link|DIR-615|admin|"), rows(activity));
        // The boxes combine: brand contains link and model contains dir leaves only D-Link
        // DIR-615.
        activity.secondSearchView.setText("dir");
        assertEquals(List.of("D-Link|DIR-615|admin|"), rows(activity));
        activity.searchView.setText("netgear");
        assertEquals(List.of(), rows(activity));
        // A blank brand box matches like an empty one, so only the model filter dir still applies.
        activity.searchView.setText("   ");
        assertEquals(List.of("D-Link|DIR-615|admin|"), rows(activity));
        activity.secondSearchView.setText("");
        // With both boxes empty, all five rows return.
        assertEquals(5, rows(activity).size());
    }
}
