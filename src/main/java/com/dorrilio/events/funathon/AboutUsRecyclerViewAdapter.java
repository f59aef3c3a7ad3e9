/*
 * Binds a list of UserInfo to grid cells that show a round image and a name, and forwards a tap on
 * a cell to an OnItemClickListener together with the UserInfo bound to that cell. The listener
 * given to the constructor is copied into each holder as it is created. onBindViewHolder stores
 * the current UserInfo in the holder, so a recycled holder reports the item it shows now.
 */
package com.dorrilio.events.funathon;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class AboutUsRecyclerViewAdapter extends RecyclerView.Adapter<AboutUsRecyclerViewAdapter.AboutUsViewHolder> {
    ArrayList<UserInfo> mUserData;
    protected OnItemClickListener mOnItemClickListener;
    public AboutUsRecyclerViewAdapter(ArrayList<UserInfo> userInfo, OnItemClickListener onItemClickListener){
        mUserData = userInfo;
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public AboutUsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout params of about_us_layout are not
        // applied to the cell.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_us_layout, null);
        AboutUsViewHolder aboutUsViewHolder = new AboutUsViewHolder(layoutView);
        aboutUsViewHolder.setOnItemClickListener(mOnItemClickListener);
        return aboutUsViewHolder;
    }

    @Override
    public void onBindViewHolder(AboutUsViewHolder holder, int position) {
        holder.mUserName.setText(mUserData.get(position).mUserName);
        holder.mUserImage.setImageResource(mUserData.get(position).mUserImage);
        // Kept on the holder so the click handler reports the item bound at tap time, not the one
        // bound when the holder was created.
        holder.mUserInfo=mUserData.get(position);
    }

    @Override
    public int getItemCount() {
        return mUserData.size();
    }

    class AboutUsViewHolder extends RecyclerView.ViewHolder{
        CircularImageView mUserImage;
        TextView mUserName;
        protected OnItemClickListener mOnItemClickListener;
        UserInfo mUserInfo;
        public AboutUsViewHolder(View view){
            super(view);
            mUserImage = (CircularImageView)view.findViewById(R.id.userImage);
            mUserName = (TextView)view.findViewById(R.id.userName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onUserClick(view, mUserInfo);
                }
            });
        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener){
            mOnItemClickListener = onItemClickListener;
        }
    }
    /**
     * Implemented by AboutUsActivity to open the detail dialog.
     */
    public interface OnItemClickListener {
        void onUserClick(View view, UserInfo userInfo);
    }
}
