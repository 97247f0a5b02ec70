/*
 * Common contract for server replies: a payload, a message and a numeric code. ApiClient treats
 * code 0 as success.
 */
package com.dorriza.base.entity.response;

/**
 * 服务端返回的接口
 */
public interface ApiResponse {
    Object getData();
    String getMessage();
    int getCode();
}
