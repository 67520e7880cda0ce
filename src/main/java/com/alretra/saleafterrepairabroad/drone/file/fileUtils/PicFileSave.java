/*
 * Writes incoming picture data packets to a file and reports progress to an optional callback.
 * receiveData drops a packet whose header timestamp equals the previous packet's, then queues the
 * write on a single worker thread. setFilename and transmissionComplete queue the file switch and
 * the close on that same thread, so the stream, path and running total are only touched there, in
 * submission order. The file is opened lazily by the first write after setFilename.
 */
package com.alretra.saleafterrepairabroad.drone.file.fileUtils;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.saleafterrepairabroad.drone.utils.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//需要单例
public class PicFileSave {
    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static PicFileSave instance;
    private FileOperateCallback callback;
    private PicFileSave() {
    }

    public static PicFileSave getInstance() {
        if (instance == null) {
            instance = new PicFileSave();
        }
        return instance;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    /**
     * With one worker thread, queued writes, file switches and closes run one at a time in the
     * order they were submitted.
     */
    private ExecutorService mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    private FileOutputStream fos;
    private String filePaht;
    /**
     * Bytes written since the last setFilename, reported through process.
     */
    private long totalReceive = 0;
    /**
     * Timestamp of the last accepted packet; it is read and updated on the caller's thread, not
     * the worker.
     */
    private int lastTimeStamp=0;

    public void receiveData(final byte[] receiveInfo, byte[] header) {
        // The packet's timestamp comes from the header via FileUtils.byteArrayToInt.
        int timeStamp=FileUtils.byteArrayToInt(header);
        // Skip a packet whose timestamp repeats the previous one
        if (timeStamp==lastTimeStamp){
            LogX.e("pic=====> sendFile ===》文件  重复包 "+timeStamp);
            return;
        }else {
            lastTimeStamp=timeStamp;
        }
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fos == null) {
                        // The stream is opened on the first write after setFilename;
                        // FileOutputStream truncates any existing file at that path.
                        fos = new FileOutputStream(filePaht);
                    }
                    if (receiveInfo.length > 0) {
                        fos.write(receiveInfo, 0, receiveInfo.length);
                    }
                    // For example, packets of 1024 then 512 bytes report progress 1024 and then
                    // 1536.
                    totalReceive += receiveInfo.length;
                    LogX.e("sendFile ===》 总接收长度:" + totalReceive + "  接收到的长度：" + receiveInfo.length+"  " + filePaht);
                    if (callback != null) {
                        callback.process(totalReceive);
                    }
                } catch (Exception e) {
                    LogX.e("sendFile ===》  receiveData  Exception");
                    e.printStackTrace();
                    // A failure to open or write is reported with the exception message;
                    // String.valueOf turns a null message into "null".
                    if (callback != null) {
                        callback.onFailed(String.valueOf(e.getMessage()));
                    }
                }

            }
        });

    }

    /**
     * Clears the running total so progress restarts at zero for the new file. Runs on the worker
     * thread after the packets already queued, so those still go to the previous file.
     */
    public void setFilename(String path) {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (fos != null)
                        fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Clearing the stream makes the next packet open the new path.
                fos = null;
                filePaht = path;
                totalReceive = 0;
            }
        });
    }

    /**
     * Closes the file on the worker thread once the packets already queued are written.
     */
    public void transmissionComplete() {
        mSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LogX.e("sendFile ===》 接收结束");
                try {
                    if (fos != null) {
                        fos.close();
                        // Clearing the stream means a later packet opens the file again instead of
                        // writing to a closed stream.
                        fos = null;
                    }
                } catch (IOException e) {
                    LogX.e("sendFile ===》  receiveData  Exception");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Its methods are invoked on the worker thread, not on the thread that called receiveData.
     */
    public interface FileOperateCallback {

        void onSuccess();

        void onFailed(String error);

        void process(long totalSize);
    }

}
