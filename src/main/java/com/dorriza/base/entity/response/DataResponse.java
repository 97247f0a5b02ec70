package com.dorriza.base.entity.response;

/**
 * 单个对象的返回: {code, message, data}
 */
public class DataResponse<T> implements ApiResponse {
    public T data;
    public String message;
    public int code;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }
}
