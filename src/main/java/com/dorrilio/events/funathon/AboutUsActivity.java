/*
 * Shows a two-column grid of team member cards, each built from one drawable and two string
 * resources, and opens a dialog with the member's picture, name and detail text when a card is
 * tapped. onCreate fills mUserData and passes it to AboutUsRecyclerViewAdapter with this activity
 * as the click listener, so taps come back through onUserClick. The dialog comes from the shared
 * initDialog in FunathonActivity, which builds a new Dialog on every tap. The toolbar's up arrow
 * finishes the activity.
 */
package com.dorrilio.events.funathon;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class AboutUsActivity extends FunathonActivity implements AboutUsRecyclerViewAdapter.OnItemClickListener {

    /**
     * Used as both the bottom and the left offset of every grid cell; outRect values are raw
     * pixels, so this gap is not scaled by screen density.
     */
    final int SPACING = 10;
    RecyclerView mAboutUsView;
    ArrayList<UserInfo> mUserData;
    AboutUsRecyclerViewAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);

        //Toolbar settings
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAboutUsView = (RecyclerView)findViewById(R.id.aboutUs);
        // With two columns, the seven entries below fill three full rows and leave one card alone
        // in the last row.
        mAboutUsView.setLayoutManager(new GridLayoutManager(this, 2));
        // Insertion order is display order, left to right and then down; the adapter keeps this
        // same list reference.
        mUserData = new ArrayList<>();
        mUserData.add(new UserInfo(R.drawable.uday,getResources().getString(R.string.uday), getResources().getString(R.string.uday_detail)));
        mUserData.add(new UserInfo(R.drawable.ankita,getResources().getString(R.string.ankita), getResources().getString(R.string.ankita_detail)));
        mUserData.add(new UserInfo(R.drawable.rohit,getResources().getString(R.string.rohit), getResources().getString(R.string.rohit_detail)));
        mUserData.add(new UserInfo(R.drawable.manju,getResources().getString(R.string.manju), getResources().getString(R.string.manju_detail)));
        mUserData.add(new UserInfo(R.drawable.pratik,getResources().getString(R.string.prateek), getResources().getString(R.string.prateek_detail)));
        mUserData.add(new UserInfo(R.drawable.sathish,getResources().getString(R.string.sathish), getResources().getString(R.string.sathish_detail)));
        mUserData.add(new UserInfo(R.drawable.natrajan,getResources().getString(R.string.natarajan), getString(R.string.natarajan_detail)));

        adapter = new AboutUsRecyclerViewAdapter(mUserData, this);
        mAboutUsView.setAdapter(adapter);
        // Only bottom and left gaps are set, so the first row gets no gap above it and the right
        // column gets none on its right edge.
        mAboutUsView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = SPACING;
                outRect.left = SPACING;
            }
        });
    }
    /**
     * Returns true for every item, so any menu item counts as handled; only the up button has an
     * effect.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void onUserClick(View view, UserInfo userInfo) {
        // A new Dialog replaces the one in mDialog on each tap, so no state carries over from the
        // previous card.
        initDialog(R.layout.layout_about_dialog);
        assert mDialog!= null;
        if (mDialog!= null && !mDialog.isShowing()){
            // The ids userImage, userName and userDetail must exist in layout_about_dialog;
            // findViewById returns null otherwise and the calls below would fail.
            CircularImageView userImage = (CircularImageView)mDialog.findViewById(R.id.userImage);
            TextView userName = (TextView)mDialog.findViewById(R.id.userName);
            TextView userDetail = (TextView)mDialog.findViewById(R.id.userDetail);
            userImage.setImageResource(userInfo.mUserImage);
            userName.setText(userInfo.mUserName);
            userDetail.setText(userInfo.mUserDetail);

            mDialog.show();
        }
    }
}
