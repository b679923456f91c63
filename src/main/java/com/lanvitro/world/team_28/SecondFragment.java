/*
 * Lists menu entries and opens MenuTextDetailActivity for the one tapped, passing a 1-based
 * "index". Entries are loaded from LocalDataSource, or from the MenuModel defaults, which are then
 * saved. A tap on an unlocked entry opens the detail screen, and an interstitial ad is shown first
 * every Constants.numberOfClickForAds taps. A tap on a locked entry offers a reward video. When
 * the reward completes, the entry is marked unlocked, the whole list is saved back, the list is
 * refreshed and the detail screen opens. That completion runs either from the initiateReward
 * callback or from onResume when Constants.rewardType is 2. Both paths depend on selectedMenu and
 * position, which the click handler sets beforehand.
 */
package com.lanvitro.world.team_28;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_28.adapter.Menu2Adapter;
import com.lanvitro.world.team_28.components.BaseFragment;
import com.lanvitro.world.team_28.constants.Constants;
import com.lanvitro.world.team_28.localData.LocalDataSource;
import com.lanvitro.world.team_28.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {
    private Menu2Adapter adapter;
    /**
     * -1 means nothing has been tapped yet, and toDetail ignores it. After a tap this holds the
     * adapter position plus one.
     */
    private int position = -1;

    List<MenuModel> data;
    MenuModel selectedMenu;
    /**
     * Counts taps on unlocked entries. It goes back to 0 when it reaches
     * Constants.numberOfClickForAds, so with a value of 3 the third, sixth and later such taps go
     * through the interstitial.
     */
    int numberOfClick = 0;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With reward type 2, completion is detected on return to this screen. finishWatch is
        // cleared first, so a later resume does not unlock and open the entry again.
        if (Constants.rewardType == 2) {
            if (finishWatch) {
                finishWatch = false;
                selectedMenu.setUnlock(true);
                LocalDataSource.setMenu2(data);
                adapter.notifyDataSetChanged();
                toDetail(position);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saving the whole list, rather than only the entry, keeps the unlock across launches. The
        // steps match the onResume path.
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });
        initiateInters(() -> {
            toDetail(position);
        });
        setupBanner();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new Menu2Adapter(getActivity(), (view1, position, menuItem) -> {
            this.selectedMenu = menuItem;
            // Turns the 0-based adapter position into the 1-based detail index. For example, the
            // third row, position 2, opens index 3.
            SecondFragment.this.position = position+1;
            if (menuItem.isUnlock()) {
                numberOfClick++;

                // The test is for exact equality, so the ad shows only on the tap that reaches the
                // threshold, and then the count restarts.
                if (numberOfClick == Constants.numberOfClickForAds) {
                    showIntersAds(() -> {
                        toDetail(SecondFragment.this.position);
                    });
                    numberOfClick = 0;
                } else {
                    toDetail(SecondFragment.this.position);
                }
            } else {
                // selectedMenu and position are stored before the dialog opens, so the reward
                // completion later knows which entry to unlock and open.
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.reward_video_dialog)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            showRewardAds(getContext());
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            }


        });
        recyclerView.setAdapter(adapter);

        data = new ArrayList<>();
        // A saved list takes priority. Otherwise the defaults are saved at once, so later unlocks
        // update the stored copy.
        if (LocalDataSource.getMenu2() != null) {
            data = LocalDataSource.getMenu2();
        } else {
            data = new MenuModel().getMenus2();
            LocalDataSource.setMenu2(data);
        }
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    private void toDetail(int dataIndex) {
        // Stops a completion callback from opening a detail screen before any entry has been
        // tapped.
        if (dataIndex == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", dataIndex);
        startActivity(intent);
    }


}
