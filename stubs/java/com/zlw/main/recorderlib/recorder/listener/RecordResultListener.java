// Stand-in for the RecordHelper library (com.zlw.main.recorderlib, not served on Maven Central): told of each finished recording file.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
