import com.bririren.epbexpress.CLog;

/**
 * 範例: 呼叫端寫入 Log 檔, 參數為 Log 檔名與訊息
 */
public class LogExample {

    /** @param args Log 檔名, 訊息 */
    public static void main(String[] args) {
        // Missing either argument throws ArrayIndexOutOfBoundsException; args[0] is a log name,
        // not a path.
        CLog.fLogToFile(args[0], args[1]);
        System.out.println(CLog.getLogFilePath(args[0]));
    }
}
