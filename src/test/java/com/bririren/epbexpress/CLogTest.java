/*
 * Tests CLog's file logging inside a temporary folder. The class rule creates the folder,
 * setUserDir points user.dir at it, and each test then finds its log file through getLogFilePath
 * before writing to it with fLogToFile.
 */
package com.bririren.epbexpress;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CLog 測試, user.dir 指向暫存資料夾
 */
public class CLogTest {

    /**
     * The class rule creates the folder before setUserDir runs, so getRoot is usable there.
     */
    @ClassRule
    public static TemporaryFolder dir = new TemporaryFolder();

    /** Log 寫入暫存資料夾 */
    @BeforeClass
    public static void setUserDir() {
        System.setProperty("user.dir", dir.getRoot().getPath());
    }

    /** Log 檔路徑 */
    @Test
    public void logFilePathIsUnderLogSfexpress() {
        // For the name "orders", the expected file is log/sfexpress/orders.log under user.dir.
        assertEquals(new File(dir.getRoot(), "log/sfexpress/orders.log").getPath(), CLog.getLogFilePath("orders"));
    }

    /** 訊息逐行附加, 資料夾自動建立 */
    @Test
    public void messagesAreAppendedAsLinesInMissingFolders() throws Exception {
        CLog.fLogToFile("append", "first");
        CLog.fLogToFile("append", "second");
        File log = new File(CLog.getLogFilePath("append"));
        // Two calls leave exactly two lines in call order, so each write appends rather than
        // overwrites.
        assertEquals(Arrays.asList("first", "second"), Files.readAllLines(log.toPath()));
    }

    /** 寫入失敗時印出例外 */
    @Test
    public void failedWritePrintsExceptionInsteadOfThrowing() {
        File log = new File(CLog.getLogFilePath("folder"));
        // A directory at the log file path makes opening the file for writing fail.
        assertTrue(log.mkdirs());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            CLog.fLogToFile("folder", "lost");
        } finally {
            // Restoring stdout even if the call throws keeps later output from going into the
            // buffer.
            System.setOut(stdout);
        }
        // The failure is printed to System.out with a fixed prefix instead of being thrown.
        assertTrue(out.toString(), out.toString().startsWith("CLog.fLogToFile(): java.io.FileNotFoundException: " + log.getPath()));
    }
}
