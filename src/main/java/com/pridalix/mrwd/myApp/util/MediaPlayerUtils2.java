/*
 * Streams remote audio clips by integer key with the same state handling as MediaPlayerUtils:
 * togglePlayback pauses, resumes or loads a clip, and each load or resume builds a new
 * MediaPlayer. The prepared callback starts a per-second CountDownTimer that reports progress and
 * completion to the Listener. pauseAudio, resumeAudio and stopAudio act on the current player and
 * timer directly. setBufferingUpdateListener supplies the callback that receives the player's
 * buffering percentages. All of these share the player, the timer and the position fields, so
 * resumeAudio needs a player created by an earlier togglePlayback.
 */
package com.pridalix.mrwd.myApp.util;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.xdlm.basemodule.widget.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Same playback flow as MediaPlayerUtils. Differences: cancelMediaPlayer leaves the loading dialog
 * alone, and callers can pause, resume and stop the progress timer directly.
 */
public class MediaPlayerUtils2 {

    /**
     * This class uses the same log tag as MediaPlayerUtils, so log lines from the two classes look
     * alike.
     */
    private final String TAG = "MediaPlayerUtils";
    private final int MAX_STREAMS = 2;

    // 成员变量
    private Map<Integer, String> audioUrls = new HashMap<>();
    private MediaPlayer mediaPlayer; // 用于播放音频的MediaPlayer
    private CountDownTimer progressTimer; // 用于更新进度条的计时器
    private boolean isPlaying; // 标识当前是否正在播放音频
    private int currentAudioKey = -1; // 当前播放的音频Key
    private Listener listener; // 监听器，用于与UI层通信

    // 记录播放的时间和总时长
    private long totalTime; // 总时长
    private long elapsedTime; // 已播放的时间

    private LoadingDialog dialog;
    /**
     * Saved only when togglePlayback pauses a clip; the resume branch of togglePlayback seeks to
     * this position.
     */
    private int currentAudioPosition = 0;


    // 构造函数，接受监听器作为参数
    public MediaPlayerUtils2(Listener listener, LoadingDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    // 添加远程音频URL，key为音频的标识
    public void loadAudio(int key, String audioUrl) {
        audioUrls.put(key, audioUrl);
    }


    /**
     * 清除播放器对象
     */
    public void cancelMediaPlayer() {
        // currentAudioKey and currentAudioPosition survive this call, so a later togglePlayback
        // with the same key seeks back to the position saved by the last pause.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            stopProgressTimer();
        }

    }

    /**
     * 播放音频
     *
     * @param key 音频的标识
     */
    public void togglePlayback(int key) {
        // A tap on the key that is playing pauses it; every other case, including a paused player,
        // is handled by building a new player below.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (key == currentAudioKey) {
                mediaPlayer.pause(); // 暂停当前播放的音频
                currentAudioPosition = mediaPlayer.getCurrentPosition();
                elapsedTime = mediaPlayer.getCurrentPosition(); // 记录当前播放时间
                stopProgressTimer(); // 停止计时器
                isPlaying = false; // 更新播放状态
                return;
            }
        }

        // 创建新的 MediaPlayer 对象
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            stopProgressTimer(); // 停止计时器
        }
        initMediaPlayer(); // 初始化新的 MediaPlayer

        String url = audioUrls.get(key);
        if (url != null) {
            try {
                // 如果是新的音频，重新开始播放
                if (key != currentAudioKey) {
                    dialog.showLoadView();
                    // 设置音频数据源并准备播放
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // 准备完成后开始播放
                            currentAudioPosition = 0;
                            elapsedTime = 0; // 新音频从头开始计时
                            // The field is reached through MediaPlayerUtils2.this because the
                            // callback parameter has the same name.
                            MediaPlayerUtils2.this.mediaPlayer.start();
                            listener.onPreparedListener(mediaPlayer);
                            dialog.dismiss();
                            isPlaying = true;
                            currentAudioKey = key;
                            // 更新总时长和进度条
                            totalTime = MediaPlayerUtils2.this.mediaPlayer.getDuration();
                            startProgressTimer(); // 启动计时器
                        }
                    });
                    mediaPlayer.prepareAsync(); // 异步准备MediaPlayer
                } else {
                    // 如果是相同的音频，继续播放
                    mediaPlayer.setDataSource(url);
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // 准备完成后直接跳转到之前记录的播放位置并开始播放
                            MediaPlayerUtils2.this.mediaPlayer.seekTo(currentAudioPosition);
                            MediaPlayerUtils2.this.mediaPlayer.start();
                            listener.onPreparedListener(mediaPlayer);
                            isPlaying = true;
                            // 更新总时长和进度条
                            totalTime = MediaPlayerUtils2.this.mediaPlayer.getDuration();
                            startProgressTimer(); // 启动计时器
                        }
                    });
                    mediaPlayer.prepareAsync(); // 异步准备MediaPlayer
                }
            } catch (IOException e) {
                Log.e(TAG, "Failed to load audio: " + url, e);
                dialog.dismiss();
            }
        } else {
            Log.e(TAG, "Audio not found for key: " + key);
            dialog.dismiss();
        }
    }

    /**
     * 暂停进度计时
     */
    public void pauseAudio() {
        // The player is left as it is, so audio keeps playing; only the progress and finish
        // callbacks stop until resumeAudio or startProgressTimer runs.
        stopProgressTimer();
    }

    /**
     * 继续播放音频
     *
     * @param currentAudioPosition 开始播放的位置（毫秒）
     */
    public void resumeAudio(int currentAudioPosition) {
        // 跳转到指定位置
        mediaPlayer.seekTo(currentAudioPosition);
        // Example: a totalTime of 200000 and a position of 50000 give a 150000 ms countdown. The
        // parameter shadows the field, so the currentAudioPosition that togglePlayback uses stays
        // unchanged.
        elapsedTime = currentAudioPosition; // 记录当前播放时间
        // mediaPlayer must already exist from an earlier togglePlayback; the seek above needs it
        // too, and without it a NullPointerException is thrown.
        mediaPlayer.start();
        startProgressTimer();
    }

    /**
     * 停止播放音频
     */
    public void stopAudio() {
        // Only a playing player is stopped; a paused one stays paused, and the timer is stopped in
        // both cases.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // After stop(), the player cannot start until it is prepared again. togglePlayback
            // handles this by releasing it and building a new one, which seeks to
            // currentAudioPosition when the key is the same.
            mediaPlayer.stop();
        }
        stopProgressTimer(); // 停止计时器
    }

    /**
     * 设置缓冲更新监听器
     */
    public void setBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        // The player's own listener reads this field on each update, so a listener set here takes
        // effect on the current player without rebuilding it; null turns forwarding off.
        this.bufferingUpdateListener = listener;
    }

    /**
     * 更新音频播放进度
     */
    public void startProgressTimer() {
        stopProgressTimer(); // 先停止之前的定时器
        // 每秒钟更新一次进度条
        progressTimer = new CountDownTimer(totalTime - elapsedTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    int duration = mediaPlayer.getDuration();
                    listener.onProgressUpdate(currentPosition, duration);
                }
            }

            @Override
            public void onFinish() {
                // A stream that stalled to buffer is still playing when the wall clock runs out,
                // so what is left of it is counted down first.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && mediaPlayer.getCurrentPosition() < totalTime) {
                    elapsedTime = mediaPlayer.getCurrentPosition();
                    startProgressTimer();
                    return;
                }
                elapsedTime = 0; // 播放完毕后重置已播放时间
                currentAudioPosition = 0; // A later tap of this key plays from the start
                listener.onFinish();
            }
        }.start();
    }

    /**
     * 停止计时器
     */
    public void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    // 监听器接口，用于向UI层传递播放状态和进度更新
    public interface Listener {

        void onPreparedListener(MediaPlayer mediaPlayer);

        void onProgressUpdate(int currentPosition, int totalDuration);

        void onFinish();

        void OnErrorListener();

    }


    /**
     * 初始化 MediaPlayer
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(getAudioAttributes());
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 设置媒体播放器的监听器
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (bufferingUpdateListener != null) {
                    bufferingUpdateListener.onBufferingUpdate(mp, percent);
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
                // Dismissing here keeps the loading view from staying up when preparation fails.
                dialog.dismiss();
                listener.OnErrorListener();
                // Returning false lets MediaPlayer go on to its completion listener, and none is
                // set.
                return false;
            }
        });
    }


    /**
     * 获取音频属性（适用于不同版本的 Android）
     */
    private AudioAttributes getAudioAttributes() {
        // AudioAttributes exists only from API 21 onward, so older versions get null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
        } else {
            return null;
        }
    }

    // 缓冲更新监听器
    private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;


}
