package com.dorriza.base.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dorriza.base.entity.OssConfig;

/**
 * Uploads files to the OSS bucket of an STS config. upload blocks, so call it off the main
 * thread.
 */
public class OssUploader {
    private final OSS oss;
    private final String bucket;

    private OssUploader(OSS oss, String bucket) {
        this.oss = oss;
        this.bucket = bucket;
    }

    public static OssUploader create(Context context, OssConfig config) {
        OSSCredentialProvider credentials = new OSSStsTokenCredentialProvider(
                config.accessKeyId, config.accessKeySecret, config.securityToken);
        return new OssUploader(new OSSClient(context.getApplicationContext(), config.endpoint, credentials), config.bucket);
    }

    /**
     * Stores the local file under objectName; throws when the upload fails.
     */
    public void upload(String objectName, String localPath) throws Exception {
        oss.putObject(new PutObjectRequest(bucket, objectName, localPath));
    }
}
