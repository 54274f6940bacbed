/*
 * Supports inviting friends: invideFriends takes the phone numbers as a single String and reports
 * through invideFriendsSuccess. getMyInviteList returns earlier invitations through
 * getMyInviteListCallback as a list of InviteResponse.InvideInfo.
 */
package com.bratenix.fashionshopping.http.contract;

import com.bratenix.fashionshopping.base.BaseContract;
import com.bratenix.fashionshopping.http.response.user.InviteResponse;

import java.util.List;

/**
 * 描述：InviteFriendsContract契约类
 */
public interface InviteFriendsContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void invideFriends(String phones, String token);

        void getMyInviteList(String token);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * 提示信息
         */
        void showMessage(String msg);

        void invideFriendsSuccess();

        void getMyInviteListCallback(List<InviteResponse.InvideInfo> invideList);
    }
}
