/*
 * Holds the drawable id, display name and detail text for one about-us card, read directly by the
 * adapter and AboutUsActivity.
 */
package com.dorrilio.events.funathon;

public class UserInfo {
    int mUserImage;
    String mUserName;
    String mUserDetail;
    public UserInfo(int userImage, String userName, String userDetail) {
        mUserImage = userImage;
        mUserName = userName;
        mUserDetail = userDetail;
    }
}
