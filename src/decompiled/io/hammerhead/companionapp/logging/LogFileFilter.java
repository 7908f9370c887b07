/*
 * Lets file listings keep only the names that LogFileManager.acceptLogFile approves, passing each
 * directory and name to it unchanged.
 */
package io.hammerhead.companionapp.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File directory, String name) {
        return LogFileManager.acceptLogFile(directory, name);
    }
}
