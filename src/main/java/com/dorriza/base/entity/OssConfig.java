/*
 * Plain serializable holder for object-storage connection settings and credentials. Equality is
 * inherited and compares only the id.
 */
package com.dorriza.base.entity;

/**
 * Oss配置信息
 */
public class OssConfig extends BaseEntity {
    public int type;
    public String endpoint;
    public String bucket;
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String baseUrl;
    public String expiration;
}
