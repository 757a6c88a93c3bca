/*
 * Plays a video from the "path" extra with a JZVideo player, starting as soon as the screen's data
 * is loaded. Leaving the screen releases every player, and the back key goes to the player first.
 */
package com.norvotec.jd831.ui.common;

import cn.jzvd.Jzvd;

import com.lannelix.base.base.XBaseActivity;
import com.norvotec.jd831.databinding.ActivityVideoBinding;
import com.norvotec.jd831.utils.XImageUtils;

/**
 * 播放视频
 * Plays the video at the "path" extra (a full address, or a stored path on the host).
 */
public class VideoActivity extends XBaseActivity<ActivityVideoBinding> {

    @Override
    protected ActivityVideoBinding getViewBinding() {
        return ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void getData() {
        // The empty second argument is the title the player shows.
        binding.player.setUp(XImageUtils.getImgUrl(getIntent().getStringExtra("path")), "");
        binding.player.startVideo();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause stops playback once the screen is no longer in front.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
