/*
 * Playback controls that an audio player offers: state refresh, playing an item by id, progress
 * and seeking, total duration, previous and next, play mode, and whether audio is playing.
 */
package com.victor.victorparents.parentscollege.service;

public interface Iservice {


    //更新播放状态
    void upDateState();

    //更新播放当前歌曲的未知
    void playCurrentPosition(int id);

    //同步播放时间
    int getProgress();

    //同步播放时间
    void seekto(int msec);

    //获取总的播放时间
    int getDuration();

    //播放上一首、下一首
    void playPre();
    void playNext();
    //切换播放模式
    void setMode();
    int getMode();

    //判断音乐是否正在播放
    Boolean isPlay();

}
