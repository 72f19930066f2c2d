/*
 * Scans the public Downloads directory on a background thread for files whose names contain
 * dujiaoshou and hands the list to a listener on the main thread. Each match becomes a
 * DownloadInfo with a display name from getFileName, a last-modified date, a readable size from
 * formatFileSize and its absolute path. setIDownload must be called before execute for the list to
 * be delivered.
 */
package com.ixderel.djs.dsr.util;

import android.os.AsyncTask;
import android.os.Environment;

import com.ixderel.djs.dsr.fragment.me.DownloadInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DownloadList extends AsyncTask<Void, Void, List<DownloadInfo>> {
    private IDownload mIDownload;

    /**
     * Returns this so setting the listener and calling execute can be chained.
     */
    public DownloadList setIDownload(IDownload IDownload) {
        mIDownload = IDownload;
        return this;
    }

    /**
     * 转换文件大小
     *
     * @return B/KB/MB/GB
     */
    public String formatFileSize(String fpath) {
        File path = new File(fpath);
        String fileSizeString = "";
        if (path.exists()) {
            // The #.00 pattern prints two decimals, so 1536 bytes gives 1536 / 1024.0 = 1.5, shown
            // as 1.50KB, while 500 bytes stays 500B.
            DecimalFormat df = new DecimalFormat("#.00");
            long fileS;
            try {
                // Opening the stream fails for unreadable files, which then report the
                // unknown-size text instead of a number.
                FileInputStream fis = new FileInputStream(path);
                // The file's length, not available(), which is an int and stops at 2 GB.
                fileS = path.length();
                fis.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "未知大小";
            } catch (IOException e) {
                e.printStackTrace();
                return "未知大小";
            }
            if (fileS < 1024)
                fileSizeString = fileS + "B";
            else if (fileS < 1024 * 1024)
                fileSizeString = df.format(fileS / 1024.0) + "KB";
            else if (fileS < 1024 * 1024 * 1024)
                fileSizeString = df.format(fileS / (1024.0 * 1024.0)) + "MB";
            else
                fileSizeString = df.format(fileS / (1024.0 * 1024.0 * 1024.0)) + "GB";
        } else {
            fileSizeString = "未知大小";
        }

        return fileSizeString;
    }

    /**
     * desc:从指定路径截取出文件名字
     *
     * @param pathandname 路径名
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        // a name without an extension runs to the end
        int end = pathandname.lastIndexOf(".") > start ? pathandname.lastIndexOf(".") : pathandname.length();
        // For /d/dujiaoshou_a.pdf, start is the last slash and end the last dot, giving
        // dujiaoshou_a and then _a once the marker is removed; end is never -1, so only a path
        // with no slash returns null.
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end).replace("dujiaoshou", "");
        } else {
            return null;
        }
    }


    /**
     * 获取下载目录中名称含 dujiaoshou 的文件
     */
    @Override
    protected List<DownloadInfo> doInBackground(Void... voids) {
        List<DownloadInfo> downloadInfos = new ArrayList<>();
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        final File file = new File(path);
        try {
            try {
                // listFiles returns null when the directory cannot be listed, leaving the list
                // empty; results keep listFiles order, which is not sorted.
                final File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Only direct files count; subdirectories are skipped, not searched.
                        if (!files[i].isDirectory()) {
                            String filename = files[i].getName();

                            // The date uses the device's default time zone.
                            String time = new SimpleDateFormat("yyyy/MM/dd").format(new Date(files[i].lastModified()));


                            // The match is case-sensitive and may occur anywhere in the name.
                            if (filename.contains("dujiaoshou")) {
                                String strFileName = files[i].getAbsolutePath();
                                DownloadInfo downloadInfo = new DownloadInfo();
                                downloadInfo.setFileName(getFileName(strFileName));
                                downloadInfo.setDownloadTime(time);
                                downloadInfo.setFileSize(formatFileSize(files[i].getAbsolutePath()));
                                downloadInfo.setFilePath(strFileName);

                                downloadInfos.add(downloadInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure stops the scan but still returns the files collected so far.
                e.printStackTrace();
            }
        } finally {

        }
        return downloadInfos;
    }

    @Override
    protected void onPostExecute(List<DownloadInfo> downloadInfos) {
        super.onPostExecute(downloadInfos);
        // Runs on the main thread; exceptions thrown by the listener are printed rather than
        // propagated.
        if (mIDownload != null) {
            try {
                mIDownload.DownloadList(downloadInfos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface IDownload {
        void DownloadList(List<DownloadInfo> downloadInfos) throws Exception;
    }
}
