/*
 * Shows a detail screen with a toolbar that has an up arrow, a vertical list holding one image
 * item, and a fixed description text. onCreate must set the content view before it looks up any
 * views. It must also assign textView before setupRecyclerView runs, because getData writes to
 * textView while it builds the list. The "index" extra from the caller is read, but it does not
 * change what the list shows.
 */
package com.lanvitro.world.team_28;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lanvitro.world.team_28.adapter.MenuTextDetailAdapter;
import com.lanvitro.world.team_28.components.BaseActivity;
import com.lanvitro.world.team_28.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    private MenuTextDetailAdapter adapter;
    private int position = 1;
    TextView textView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_menu_text_detail);

        // Has to come before setupRecyclerView, since getData, called from there, sets text on
        // this view.
        textView = findViewById(R.id.tvDesc);

        setupNavigation();
        // Defaults to 1 when the extra is missing. SecondFragment sends its 1-based item number
        // under this key.
        position = getIntent().getIntExtra("index", 1);
        setupRecyclerView();
        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow turned on in setupNavigation arrives as android.R.id.home. Finishing goes
        // back to the screen that opened this one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MenuTextDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The click listener has an empty body, so tapping an item does nothing.
        adapter = new MenuTextDetailAdapter(this, (itemView, position, menuItem) -> {
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private List<HomeModel> getData() {
        List<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(R.drawable.home));
        textView.setText("SSSS ROLL");
        return list;
    }


}
