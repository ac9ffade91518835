/*
 * Preloads a fixed set of sound resources into a SoundPool and plays them by position, with volume
 * scaled by the ringer level. Each position owns a map holding its pool sound id, loop count, a
 * playing flag and the last stream id. setLoop changes the loop used by the next play. stop and
 * stopAll use the recorded stream id, and release frees the pool.
 */
package com.velviria.almanac.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自定义的音乐播放器
 * 播放音效的类
 */
public class SoundPlayer {
    private SoundPool soundPool;// 声明一个SoundPool 
    private ArrayList<HashMap<String, Integer>> streamMaps;//存放音效文件信息属性，包括loop和streamID ,每个音效对应一个属性 
    private Context context;

    public SoundPlayer(Context context, int[] soundID) {
        this.context = context;
        //初始化SoundPool, 这里参数从左到右分别为：同时支持音乐文件的最大数量，流的类型，音频品质
        soundPool = new SoundPool(soundID.length * 2, AudioManager.STREAM_MUSIC, 100);

        streamMaps = new ArrayList<>();

        // Positions follow the order of the array passed in, so index 0 is the first resource.
        for (int i = 0; i < soundID.length; i++) {
            loadSound(soundID[i]);
        }
    }

    /**
     * 加载音乐文件的信息以及播放时候属性信息
     */
    private void loadSound(int soundID) {

        HashMap<String, Integer> map = new HashMap<>();

        // A new sound starts with no looping and is marked as not playing.
        map.put("loop", 0);
        map.put("playing", 0);
        streamMaps.add(map);

        // load returns the sound id at once while decoding continues in the background, so a play
        // issued right after construction may be silent.
        map.put("soundId", soundPool.load(context, soundID, 1));
    }

    public void play(int index, float balance) {

        // Volume is the ringer's current level over its maximum; for example, 5 of 7 gives about
        // 0.71, which is then multiplied by balance for both channels. A silent ringer therefore
        // mutes these sounds even though they play on the music stream.
        AudioManager audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        //获取当前铃声音量
        float streamVolumeCurrent = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        //获取铃声最大音量
        float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        //计算得到播放音量
        float volume = streamVolumeCurrent / streamVolumeMax;

        // index must be within the constructor's array, otherwise the list lookup throws.
        streamMaps.get(index).put("playing", 1);
        //开始播放并记录streamID
        streamMaps.get(index).put("streamID", soundPool.play(streamMaps.get(index).get("soundId"),
                volume * balance, volume * balance, 1, streamMaps.get(index).get("loop"), 1.0f));

    }

    /**
     * 释放所有音乐资源
     */
    public void release() {
        soundPool.release();
    }

    /**
     * The new loop count takes effect on the next play; a stream that is already running keeps its
     * old count.
     */
    public void setLoop(int index, int loop) {
        streamMaps.get(index).put("loop", loop);// 设置播放循环次数 0为不循环 -1为一直循环 1为两次 
    }

    /**
     * 停止所有
     */
    public void stopAll() {

        for (int i = 0; i < streamMaps.size(); i++) {
            stop(i);
        }

    }

    /**
     * 停止指定音效
     */
    public void stop(int index) {
        // streamID exists only after a first play, so stopping a sound that was never played does
        // nothing.
        Integer streamId = streamMaps.get(index).get("streamID");
        if (streamId != null) {
            streamMaps.get(index).put("playing", 0);
            soundPool.stop(streamId);
        }
    }
}
