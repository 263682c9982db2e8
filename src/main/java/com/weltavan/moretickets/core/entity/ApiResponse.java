package com.weltavan.moretickets.core.entity;

/** The envelope of every API answer: {statusCode, comments, data}; 200 is success. */
public class ApiResponse<T> {
    private int statusCode;
    private String comments;
    private T data;

    public boolean isSuccess() {
        // Only exactly 200 succeeds. Any other code is failure, including 0 when statusCode was
        // never set.
        return statusCode == 200;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getComments() {
        return comments;
    }

    public T getData() {
        return data;
    }
}
