package com.ixderel.djs.dsr.api;

/**
 * The envelope of every server reply: status 1 means success, message is the text the screens
 * show. The typed results add their data to it.
 */
public class ResultStatus {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
