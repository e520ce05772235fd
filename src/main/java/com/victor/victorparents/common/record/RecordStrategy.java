/*
 * The operations a recorder offers: prepare, start, stop, delete output, report amplitude and file
 * path.
 */
package com.victor.victorparents.common.record;

public interface RecordStrategy {

    public void ready();

    void start();

    void stop();

    void deleteOldFile();

    double getAmplitude();

    String getFilePath();
}
