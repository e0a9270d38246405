package com.nordatec.ixchange.log;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to a log file in the iXchange folder of the shared storage.
 */
public class LogDumper {
    private final File file;

    public LogDumper(String fileName) {
        file = new File(new File(Environment.getExternalStorageDirectory(), "iXchange"), fileName);
    }

    public void startLogs(String line) {
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            Log.w("LogDumper", "Cannot write " + file + ": " + e.getMessage());
        }
    }
}
