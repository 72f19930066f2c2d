package com.ixderel.djs.dsr.dbdata.request;

/**
 * A reply the server marked as failed (status other than 1); the message is the server's text,
 * which AbCallback shows.
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
