package com.ixderel.djs.dsr.fragment.me;

/**
 * One downloaded file in the public Downloads folder, as DownloadList finds it: the name shown, its
 * path, its size text and the day it was last written.
 */
public class DownloadInfo {
    private String fileName;
    private String filePath;
    private String fileSize;
    private String downloadTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }
}
