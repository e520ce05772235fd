// Stand-in for the AppUpdate 3.x library (com.azhon.appupdate, not served on Maven Central): download callbacks, called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
