/*
 * Mutable holder that pairs a Status with optional data and an ApiError. The factories fix the
 * status and leave error null except in error(). Changing an instance through its setters does not
 * notify LiveData observers, because only a new setValue call does that.
 */
package com.dorriza.base.data;

import com.dorriza.base.network.result.ApiError;

public class Resource<T> {

    private Status status;
    private T data;
    private ApiError error;

    public Resource( Status status, T data,  ApiError error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ApiError getError() {
        return error;
    }

    public void setError(ApiError error) {
        this.error = error;
    }

    public static <T> Resource<T> success( T data) {
        return new Resource<>(Status.SUCCESS,data, null);
    }


    public static <T> Resource<T> error( T data,ApiError error) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public static <T> Resource<T> loading( T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

}
