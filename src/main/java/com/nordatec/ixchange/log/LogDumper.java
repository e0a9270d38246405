package com.nordatec.ixchange.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to a log file in the iXchange folder of the app's external files folder, which
 * needs no storage permission.
 */
public class LogDumper {
    private final File file;

    public LogDumper(Context context, String fileName) {
        file = new File(new File(context.getExternalFilesDir(null), "iXchange"), fileName);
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
