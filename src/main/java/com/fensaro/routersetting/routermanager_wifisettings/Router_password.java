/*
 * Lists router entries read from resources in a RecyclerView and narrows them with two search
 * fields. onCreate walks R.array.routersData, where each element references a string array whose
 * first four strings become one RouterItem, then hands the list to RouterAdapter. Each field's
 * watcher saves its own trimmed text and calls the adapter's filter with both saved queries, so
 * each change filters on the latest text of both fields.
 */
package com.fensaro.routersetting.routermanager_wifisettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.RouterAdapter;
import unnamed.RouterItem;
import unnamed.ToolbarActivity;

public class Router_password extends ToolbarActivity {


    public RouterAdapter routerAdapter;
    public ArrayList<RouterItem> routerItems;

    public EditText searchView;
    public EditText secondSearchView;
    public static ArrayList<RouterItem> allRouters;
    /**
     * Both queries start empty rather than null, so typing in one field before the other passes an
     * empty second query to filter.
     */
    public String firstQuery = "";
    public String secondQuery = "";


    public Context context;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        try {
            TypedArray typedArray;
            int length;
            String[][] routersData;
            int i;
            int routerId;
            // Set first so the layout manager and adapter below receive this activity.
            context = this;
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_router_password);
            toolbarTitle.setText(R.string.main_screen_router_password);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Tapping the notice hides it for the rest of this activity's life.
            final RelativeLayout noticeMsg = findViewById(R.id.notice_msg);
            noticeMsg.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                public void onClick(View v) {
                    noticeMsg.setVisibility(View.GONE);
                }
            });


            recyclerView = findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());






            allRouters = new ArrayList<>();
            routerItems = new ArrayList<>();


            typedArray = getResources().obtainTypedArray(R.array.routersData);
            length = typedArray.length();
            // One slot per element; slots whose element is not a resource reference stay null and
            // add no item.
            routersData = new String[length][];



            for (i = 0; i < length; i++) {
                // A 0 from getResourceId means the element is not a reference, which the check
                // below skips.
                routerId = typedArray.getResourceId(i, 0);
                if (routerId > 0) {
                    routersData[i] = getResources().getStringArray(routerId);


                    // Each referenced array needs at least four strings. The third and fourth are
                    // trimmed, and an empty or null one becomes an empty string.
                    routerItems.add(new RouterItem(routersData[i][0], routersData[i][1],

                            !TextUtils.isEmpty(routersData[i][2]) ? routersData[i][2].trim() : "", !TextUtils.isEmpty(routersData[i][3]) ? routersData[i][3].trim() : ""));


                }
            }
            // Recycled once, after every read, since a TypedArray must not be used after recycle.
            typedArray.recycle();
            routerAdapter = new RouterAdapter(context, routerItems);
            recyclerView.setAdapter(routerAdapter);

            searchView = findViewById(R.id.simpleSearchView);
            secondSearchView = findViewById(R.id.simpleSearchView1);

            searchView.addTextChangedListener(new FirstSearchWatcher());
            secondSearchView.addTextChangedListener(new SecondSearchWatcher());

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }



    }

    public class FirstSearchWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming makes whitespace-only input act like an empty query.
            firstQuery = s.toString().trim();
            routerAdapter.filter(firstQuery, secondQuery);
        }

        public void afterTextChanged(Editable s) {

        }

    }

    public class SecondSearchWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            secondQuery = s.toString().trim();
            routerAdapter.filter(firstQuery, secondQuery);
        }

        public void afterTextChanged(Editable s) {
        }
    }
}
