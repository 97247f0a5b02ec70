/*
 * Object storage access data: endpoint, bucket, key id and secret, security token, base URL and
 * expiration. Each is a nullable string, and expiration is not parsed.
 */
package com.torvador.lvnuo.model;

import android.support.annotation.Nullable;

import com.dorriza.base.entity.BaseEntity;

public class OssCredential extends BaseEntity {

    @Nullable
    public String endpoint;
    @Nullable
    public String bucket;
    @Nullable
    public String accessKeyId;
    @Nullable
    public String accessKeySecret;
    @Nullable
    public String securityToken;
    @Nullable
    public String baseUrl;
    @Nullable
    public String expiration;

}
