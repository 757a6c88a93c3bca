/*
 * Loops a bundled silent clip with MediaPlayer while the service is started. It returns
 * START_STICKY so the system recreates the service after killing it, and onDestroy issues a fresh
 * start request for the service itself. onCreate creates the player, each start command starts it
 * on a new thread, and onDestroy stops and releases it.
 */
package com.norvotec.jd831.service.keepappalive.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.norvotec.jd831.R;

/**
 * 播放音乐的 Service
 */

public class PlayerMusicService extends Service {

    private static final String TAG = "PlayerMusicService";

    private MediaPlayer mMediaPlayer;

    /**
     * 开始播放音乐
     */
    private void startPlayMusic() {
        // The null check covers a player that stopPlayMusic has already released.
        if (mMediaPlayer != null)
            mMediaPlayer.start();
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Looping keeps the clip playing after a single start call.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        mMediaPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayMusic();
        // 如果Service被终止
        // 尝试重新启动
        startService(new Intent(getApplicationContext(), PlayerMusicService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start command spawns its own thread to call startPlayMusic.
        new Thread(new Runnable(){
            @Override
            public void run(){
                startPlayMusic();
            }
        }).start();

        return START_STICKY;
    }

}
