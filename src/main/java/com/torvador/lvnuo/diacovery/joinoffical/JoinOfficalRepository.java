/*
 * Registers an official account by chaining three steps on a SequentialMerger, added in order:
 * upload the avatar, upload the pictures, then submit the profile. Each step is a lambda, so its
 * request starts only when the merger invokes it. The upload handlers overwrite fields of the same
 * ProfileUpdate with the returned strings. The final submit then sends those returned values in
 * place of the local paths.
 */
package com.torvador.lvnuo.diacovery.joinoffical;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata3.SequentialMerger;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.util.EmptyLiveData;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.api.repository.UploadRepository;
import com.torvador.lvnuo.model.ProfileUpdate;

import java.util.Collections;
import java.util.List;

public class JoinOfficalRepository {
    private final UploadRepository uploadApi;
    private final OfficialRepo userApi;

    public JoinOfficalRepository(Context context) {
        uploadApi = DataRepository.getInstance(context).getNoticeRepo();
        userApi = DataRepository.getInstance(context).getOfficialRepo();
    }

    /**
     * update is changed in place by the upload handlers. saveUser relies on those writes having
     * happened before it reads update.
     */
    public LiveData<Resource<Object>> register(ProfileUpdate update, ResponseCallback callback) {
        return SequentialMerger.from(EmptyLiveData.create())
                .addSource(
                        () -> uploadAvatar(update, callback),
                        ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue((ValueCallback2<List<String>>) avatar -> setAvatarUrl(update, avatar)))
                )
                .addSource(
                        () -> uploadPictures(update, callback),
                        ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue((ValueCallback2<List<String>>) pictures -> setPictures(update, pictures)))
                )
                .addSource(
                        () -> saveUser(update, callback)
                )
                .build();
    }

    private LiveData<Resource<List<String>>> uploadAvatar(ProfileUpdate update, ResponseCallback callback) {
        return uploadApi
                .uploadLocalImages(Collections.singletonList(update.avatar), callback);
    }

    /**
     * The avatar is uploaded as a one-element list, so only the first returned entry is kept.
     */
    private static void setAvatarUrl(ProfileUpdate update, List<String> avatar) {
        update.avatar = avatar.get(0);
    }

    private LiveData<Resource<List<String>>> uploadPictures(ProfileUpdate update, ResponseCallback callback) {
        return uploadApi
                .uploadLocalImages(update.pictures, callback);
    }

    /**
     * Replaces the whole local picture list with the returned list.
     */
    private static void setPictures(ProfileUpdate update, List<String> pictures) {
        update.pictures = pictures;
    }

    private LiveData<Resource<Object>> saveUser(ProfileUpdate update, ResponseCallback callback) {
        return userApi.submitOfficial(update, callback);
    }
}
