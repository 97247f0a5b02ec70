/*
 * Uploads images to object storage and returns their URLs. It fetches and caches an STS config,
 * compresses local files, loads the user profile for its id, then uploads. UploadTask adds these
 * four sources to a SequentialMerger in order, and each observer stores its result in a field.
 * startUpload then reads config, paths and fileId, so it relies on the earlier steps having
 * delivered. Network URLs skip both compression and upload and come back unchanged. The config is
 * cached in a private "upload" preferences file with a RequestGuard, and run() resets both.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import com.dorriza.base.BaseApp;
import com.dorriza.base.livedata3.SequentialMerger;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.OssConfig;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.OssUploader;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.StsTokenApi;
import com.torvador.lvnuo.model.UserProfile;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UploadRepository extends BaseTask {
    private final RequestGuard<String> requestGuard;

    /**
     * Serves both as the preference key for the cached config and as the guard key.
     */
    private final static String stsTokenPrefKey = "PREF_KEY_STS_TOKEN";


    private final SharedPreferences prefs;
    private final Context context;

    private StsTokenApi uploadApi;

    public UploadRepository(BaseApp baseApp) {
        super(baseApp);
        this.requestGuard = new RequestGuard<>();
        this.uploadApi = ApiClient.createService(baseApp, StsTokenApi.class);
        this.context = baseApp.getApplicationContext();
        this.prefs = baseApp.getSharedPreferences("upload", Context.MODE_PRIVATE);
    }

    @Override
    public void run() {
        requestGuard.reset();
        // Clearing the prefs drops the cached config, and reset clears the guard, so the next
        // token load finds neither.
        prefs.edit().clear().apply();
    }

    public LiveData<Resource<OssConfig>> loadStsToken(ResponseCallback responseCallback) {
        return new NetworkResource<OssConfig, DataResponse<OssConfig>>(appExecutor) {
            @Override
            protected boolean shouldFetch(@Nullable OssConfig data) {
                return needsRefresh(data);
            }

            protected boolean needsRefresh(@Nullable OssConfig token) {
                // Fetches again when no config is cached; otherwise only when the guard allows a
                // request for stsTokenPrefKey.
                return token == null || requestGuard.shouldRequest(stsTokenPrefKey);
            }

            @NonNull
            @Override
            protected LiveData<OssConfig> loadFromDb() {
                return PreferenceStore.observeObject(prefs, stsTokenPrefKey, OssConfig.class);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<OssConfig> data) {
                responseCallback.onSuccess(apiResult, data);
            }

            @Override
            protected void onError(ApiError apiError) {
                // The key is released before the callback so the guard no longer holds it when the
                // caller sees the error.
                requestGuard.release(stsTokenPrefKey);
                responseCallback.onError(apiError);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<OssConfig> body) {
                // Saves only the payload, which loadFromDb reads back as an OssConfig.
                PreferenceStore.putObject(prefs, stsTokenPrefKey, body.data);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<OssConfig>>> createCall() {
                return uploadApi.getStsToken();
            }
        }.asLiveData();
    }

    /**
     * Starts in loading, compresses on the background executor and hops back to the main executor
     * before setValue, since setValue must run on the main thread.
     */
    public LiveData<Resource<List<String>>> compressImages(List<String> files) {
        return new MediatorLiveData<Resource<List<String>>>() {
            {
                setValue(Resource.loading(null));
                // The instance initializer runs while the LiveData is constructed, so work starts
                // as soon as compressImages is called.
                appExecutor.getBackgroundExecutor().execute(() -> compressFiles(files));
            }

            private void compressFiles(List<String> files) {
                try {
                    List<String> compressList = new ArrayList<>();
                    for (String origin : files) {
                        // Remote URLs are kept as they are, and each output slot matches its input
                        // slot, so list order is preserved.
                        if (URLUtil.isNetworkUrl(origin)) {
                            compressList.add(origin);
                            continue;
                        }
                        // Each local file is scaled to fit within 640 by 480, and the compressed
                        // file's path replaces the original.
                        compressList.add(new Compressor(context).setMaxWidth(640).setMaxHeight(480).compressToFile(new File(origin)).getPath());
                    }
                    appExecutor.getMainThreadExecutor().execute(() -> onCompressed(compressList));
                } catch (IOException e) {
                    appExecutor.getMainThreadExecutor().execute(() -> onCompressFailed());
                }
            }

            private void onCompressed(List<String> compressList) {
                setValue(Resource.success(compressList));
            }

            private void onCompressFailed() {
                // Reports an error status with no data and a fixed message.
                setValue(Resource.error(null, new ApiError("\u538b\u7f29\u56fe\u7247\u5931\u8d25", ApiError.ErrorType.UNEXPECTED, 0)));
            }
        };

    }

    /**
     * Unlike compressImages, this delivers from the background thread with postValue instead of
     * switching to the main executor.
     */
    public LiveData<Resource<List<String>>> uploadImages(OssConfig config, long fileId, List<String> imgPaths) {
        return new MediatorLiveData<Resource<List<String>>>() {
            {
                setValue(Resource.loading(null));
                // The uploader is built on the calling thread before the background work starts.
                OssUploader uploader = OssUploader.create(context, config);
                appExecutor.getBackgroundExecutor().execute(() -> uploadAll(imgPaths, fileId, uploader, config));
            }

            private void uploadAll(List<String> imgPaths, long fileId, OssUploader uploader, OssConfig config) {
                try {
                    List<String> uploadedList = new ArrayList<>();
                    for (String imgPath : imgPaths) {
                        if (URLUtil.isNetworkUrl(imgPath)) {
                            // http url
                            uploadedList.add(imgPath);
                        } else {
                            // The name is a concatenation with a separator: 1000 ms and fileId
                            // 42 give "1000_42".
                            String fileName = "" + System.currentTimeMillis() + "_" + fileId;
                            uploader.upload(fileName, imgPath);
                            // The URL is the config's baseUrl, a slash and the generated name,
                            // e.g. baseUrl "B" with name "1000_42" gives "B/1000_42".
                            uploadedList.add(config.baseUrl + "/" + fileName);
                        }
                    }
                    postValue(Resource.success(uploadedList));
                } catch (Exception e) {
                    postValue(Resource.error(null, new ApiError("upload failed", ApiError.ErrorType.UNEXPECTED, 0)));
                }
            }
        };
    }


    /**
     * Holds one upload run's intermediate results; each public upload call makes a new instance,
     * so separate runs do not share config, paths or fileId.
     */
    private class UploadTask {
        private OssConfig config;
        private List<String> paths;
        private long fileId;

        public LiveData<Resource<List<String>>> upload(List<String> files, ResponseCallback responseCallback) {
            // Receives the final URL list from the last step and is handed to
            // SequentialMerger.from as the merger's target.
            MutableLiveData result = new MutableLiveData<>();
            return SequentialMerger.from(result)
                    .addSource(() -> loadStsToken(responseCallback), ResourceObservers.unwrap(this::setConfig))
                    .addSource(() -> compressFiles(files), ResourceObservers.unwrap(this::setPaths))
                    .addSource(() -> fetchToken(responseCallback), ResourceObservers.nonNullValue(this::setFileId))
                    .addSource(this::startUpload, ResourceObservers.guardedSuccess(ResourceObservers.unwrap(result::setValue)))
                    .build();
        }

        private LiveData<Resource<OssConfig>> loadStsToken(ResponseCallback responseCallback) {
            return UploadRepository.this.loadStsToken(responseCallback);
        }

        private void setConfig(OssConfig config) {
            this.config = config;
        }

        private LiveData<Resource<List<String>>> compressFiles(List<String> files) {
            return UploadRepository.this.compressImages(files);
        }

        private void setPaths(List<String> paths) {
            this.paths = paths;
        }

        private LiveData<Resource<UserProfile>> fetchToken(ResponseCallback responseCallback) {
            // Despite the name, this loads the user profile through the shared DataRepository;
            // only its id is used, as the file-name suffix.
            return DataRepository.getInstance(context).getUserRepo().fetchUserInfo(responseCallback);
        }

        private void setFileId(UserProfile profile) {
            this.fileId = profile.id;
        }

        private LiveData<Resource<List<String>>> startUpload() {
            return UploadRepository.this.uploadImages(config, fileId, paths);
        }
    }

    public LiveData<Resource<List<String>>> uploadLocalImages(List<String> paths, ResponseCallback responseCallback) {
        return new UploadTask().upload(paths, responseCallback);
    }

    public LiveData<Resource<String>> uploadImage(String path, ResponseCallback responseCallback) {
        // A single path is wrapped in a one-element list and sent through the same four-step
        // chain.
        LiveData<Resource<List<String>>> upload = new UploadTask().upload(Collections.singletonList(path), responseCallback);
        return Transformations.map(upload, UploadRepository::firstUrlResult);
    }

    private static Resource<String> firstUrlResult(Resource<List<String>> input) {
        // Keeps the status and error and replaces the list with its first entry, which for
        // uploadImage is the one input path's result.
        return new Resource<>(input.getStatus(), input.getData().get(0), input.getError());
    }

}
