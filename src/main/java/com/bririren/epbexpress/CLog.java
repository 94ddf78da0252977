/*
 * Builds and appends to per-name log files under the working directory's log/sfexpress folder. The
 * base directory is read once from user.dir when the class loads. Both methods build the same path
 * from it: getLogFilePath only computes the path, while fLogToFile creates missing folders and
 * appends one line per call.
 */
package com.bririren.epbexpress;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 錯誤資訊 Log檔
 */
public class CLog {

    private static final String logFolderPath;
    //錯誤資訊 Log檔種類 Folder
    public static final String FILE_SFEXPRESS = "sfexpress";
    private static final String FOLDER_LOG = "log";

    static {
        System.out.println("user dir:"+System.getProperty("user.dir"));
        // Fixed at class load, so later changes to user.dir do not move the logs.
        logFolderPath = System.getProperty("user.dir");
    }

    /**
     * 取得 Log Files 路徑
     * @param fileName 檔名
     * @return 取得 Log Files 路徑
     */
    public static String getLogFilePath(String fileName) {
        String sFileName = fileName + ".log";
        // With user.dir "/app" and fileName "err", this yields "/app/log/sfexpress/err.log" on a
        // '/' separator system.
        String logPath = logFolderPath + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FILE_SFEXPRESS + System.getProperty("file.separator");
        return logPath + sFileName;
    }
    
    /**
     * 錯誤訊息寫入 Log 檔案
     * @param fileName 檔案名稱
     * @param messageInput 輸入訊息
     */
    public static void fLogToFile(String fileName, String messageInput) {
        try {
            String sFileName = fileName + ".log";
            File logFolder = new File(logFolderPath + System.getProperty("file.separator") + FOLDER_LOG);
            if (!logFolder.exists()) {
                // mkdir creates a single level, so log must exist before sfexpress is created
                // beneath it.
                logFolder.mkdir();
            }
            File logFileFolder = new File(logFolderPath + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FILE_SFEXPRESS);
            if (!logFileFolder.exists()) {
                logFileFolder.mkdir();
            }
            String logPath = logFolderPath + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FILE_SFEXPRESS + System.getProperty("file.separator");
            String sLog_File = logPath + sFileName;
            
            File logFilePath = new File(logPath);
            if (!logFilePath.exists()) {
                logFilePath.mkdirs();
            }
            // Append mode keeps earlier entries, and autoflush writes the line out on println.
            PrintWriter logFile = new PrintWriter(new FileWriter(sLog_File, true), true);
            logFile.println(messageInput);
            logFile.close();
        } catch (Exception ex) {
            // Failures are printed to standard output and swallowed, so callers never see an
            // exception and the message is lost.
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    }
}
