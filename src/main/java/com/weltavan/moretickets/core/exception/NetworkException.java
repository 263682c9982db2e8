package com.weltavan.moretickets.core.exception;

/** An API answer whose envelope is not a success. */
public class NetworkException extends RuntimeException {
    public final int statusCode;

    public NetworkException(int statusCode, String comments) {
        // The server's comments become the message and may be null.
        super(comments);
        this.statusCode = statusCode;
    }
}
