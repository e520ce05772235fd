/*
 * Wraps the shared RecordManager recorder from the recorder library behind RecordStrategy. ready()
 * must run first: it sets WAV output at 16000 Hz with encoding setting 3, points output at a cache
 * subfolder, and registers a listener that saves each finished file's path. start() and stop()
 * forward to the recorder, guarded by the isRecording flag. getFilePath() returns whatever path
 * the listener last stored.
 */
package com.victor.victorparents.common.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorder implements RecordStrategy {

    private Context mContext;
    private MediaRecorder recorder;
    private String filePath = "";
    private String fileName;
    private String fileFolder;

    private boolean isRecording = false;

    /**
     * The library singleton: ready(), start() and stop() also call getInstance() directly, so
     * every call acts on this same shared recorder.
     */
    final RecordManager recordManager = RecordManager.getInstance();

    public AudioRecorder(Context context) {
        mContext = context;
    }

    @Override
    public void ready() {
        // Recordings go to a TestRecord folder inside the app's cache directory.
        fileFolder = mContext.getCacheDir().toString()+"/TestRecord/";
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV);
        // Each setting is applied by changing the config object from getRecordConfig and passing
        // it back to changeRecordConfig.
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setSampleRate(16000));
        RecordManager.getInstance().changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(3));
        //设置录音保存路径
        RecordManager.getInstance().changeRecordDir(fileFolder);
        // The library calls this with the finished file. filePath stays empty until the first
        // result arrives, so read it only after a recording has been delivered.
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                filePath = result.getAbsolutePath();
                Log.e("录音文件", "录音文件： " + filePath);
            }
        });
    }

    private String getCurrentDate() {
        // Produces names such as year_month_day_hhmmss, with the parts joined by underscores.
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        return df.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间
    }

    @Override
    public void start() {
        // Repeated start() calls are ignored until stop() clears the flag.
        if (!isRecording) {
            try {
                //录音开始
                RecordManager.getInstance().start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The flag is set even when start threw, so a failed start still needs stop() before
            // start() will try again.
            isRecording = true;
        }
    }

    @Override
    public void stop() {
        if (isRecording) {
            try {
                RecordManager.getInstance().stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is cleared even when stop threw, so a later start() can run.
            isRecording = false;
        }
    }

    @Override
    public void deleteOldFile() {
        File file = new File(filePath);
        // deleteOnExit only marks the file to be deleted when the JVM exits; the file stays on
        // disk until then.
        file.deleteOnExit();
    }

    @Override
    public double getAmplitude() {
        // Returns 0 while not recording; any exception from reading the amplitude also gives 0.
        if (!isRecording) {
            return 0;
        }
        int result = 0;
        try {
            result = recorder.getMaxAmplitude();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }
}
