// Stand-in for the RecordHelper library (com.zlw.main.recorderlib, not served on Maven Central): only the members this app calls. It records through android.media.MediaRecorder.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One recording at a time, into a new file "record_yyyyMMdd_HH_mm_ss" + the format's extension
 * in the record dir. MediaRecorder writes no WAV, so the file holds AAC (ADTS) at the configured
 * sample rate under the name the format gives; the encoding setting has no MediaRecorder
 * counterpart. The result listener gets the file when stop() has finished it.
 */
public class RecordManager {
    private static final String TAG = "RecordManager";
    private static RecordManager instance;

    private RecordConfig recordConfig = new RecordConfig();
    private String recordDir;
    private RecordResultListener recordResultListener;
    private MediaRecorder recorder;
    private FileOutputStream output;
    private File file;

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /** Nothing to set up: MediaRecorder needs no application. */
    public void init(Application application, boolean showLog) {
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        recordConfig.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return recordConfig;
    }

    public void changeRecordConfig(RecordConfig config) {
        recordConfig = config;
    }

    public void changeRecordDir(String dir) {
        recordDir = dir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void start() {
        if (recorder != null) {
            return;
        }
        File dir = new File(recordDir);
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
        file = new File(dir, "record_" + name + recordConfig.getFormat().getExtension());
        try {
            output = new FileOutputStream(file);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(recordConfig.getSampleRate());
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start failed", e);
            release();
        }
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        File result = file;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop failed", e);
        }
        release();
        if (recordResultListener != null) {
            recordResultListener.onResult(result);
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (output != null) {
            try {
                output.close();
            } catch (IOException ignored) {
            }
            output = null;
        }
    }
}
