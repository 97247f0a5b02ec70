/*
 * A dialog whose two buttons share an invite web link to the SHARE_MEDIA.QQ or SHARE_MEDIA.WEIXIN
 * platform. The link carries the current user's profile id. That id arrives through the
 * invite-info LiveData and is stored in the view model's state as friendId. Each click goes
 * through share, which reads the id back, builds the link and closes the dialog only after the
 * share reports a result.
 */
package com.torvador.lvnuo.protection.invitefriend;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.InviteFriendDialogBinding;
import com.torvador.lvnuo.model.UserProfile;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class InviteFriendDialogFragment extends BaseDialog {

    private InvitedFriendViewModel viewModel;
    private InviteFriendDialogBinding binding;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite_friend, container, false);
        // The view model is scoped to the host activity, not to the parent fragment. friendId is
        // therefore written to the activity's InvitedFriendViewModel instance, which is separate
        // from the one InvitedFriendFragment gets with ViewModelProviders.of(this).
        viewModel = ViewModelProviders.of(getActivity()).get(InvitedFriendViewModel.class);

        // friendId is set only when this observer delivers a profile. A share tapped before that
        // is ignored.
        viewModel.getInviteInfo().observe(this, ResourceObservers.nonNullValue((ValueCallback2<UserProfile>) this::bindInviteId));
        return binding.getRoot();
    }

    private void bindInviteId(UserProfile userProfile) {
        viewModel.getState().friendId = userProfile.id;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners are attached here, not at inflation, and binding must already have been
        // set by onCreateContentView.
        binding.bgWechat.setOnClickListener(this::onWechatClick);
        binding.bgQq.setOnClickListener(this::onQqClick);
    }

    private void onWechatClick(View view) {
        shareToWechat();
    }

    private void onQqClick(View view) {
        shareToQq();

    }

    private void shareToQq() {
        share(SHARE_MEDIA.QQ);
    }

    private void shareToWechat() {

        share(SHARE_MEDIA.WEIXIN);
    }

    private void share(SHARE_MEDIA platform){

        if (viewModel.getState().friendId == 0) {
            return;
        }

        // Any platform other than QQ maps to wx. With friendId 42 and QQ, the link ends in
        // qq/join?uid=42.
        String channel = platform == SHARE_MEDIA.QQ ? "qq":"wx";

        UMWeb web = new UMWeb("http://share.example/"+channel+"/join?uid="+viewModel.getState().friendId);
        web.setTitle("示例-邀请好友");//标题
        web.setDescription("邀请您加入50万元大病互助保障，免费加入，无须充钱。");
        //分享面板监听
        new ShareAction(getActivity()).setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share closes the dialog; on error or cancel the dialog
                        // stays open for another try.
                        dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();

    }
}
