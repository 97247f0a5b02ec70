/*
 * Holds one video page's state and two streams that its fragment observes. The first is mode, full
 * or unFull, set through setFullscreen. The second is a feed ad loaded only after requestAd fires
 * the internal trigger through switchMap. The fragment reads and writes VideoTopState fields
 * directly; setUiData replaces the whole state object.
 */
package com.torvador.lvnuo.details.videoDetails.videoTop;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.databinding.ObservableField;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.ad.AdFactory;

public class VideoTopViewModel extends UIViewModel {

    public static class VideoTopState extends UIViewModel.UIData {
        public static final String MODE_FULL = "full";
        public static final String MODE_UN_FULL = "unFull";

        public int brightness;

        public ObservableField<String> currentTime = new ObservableField<>("00:00:00");
        public ObservableField<String> totalTime = new ObservableField<>("00:00:00");

        public int seekPosition; // 记录上一次的退出时的进度
        /**
         * The fragment writes 0 or 1 here when playback is interrupted, and 2 when the video
         * finishes.
         */
        public int playState;
        public boolean shown = false; // 标志当前Item是否显示了播放

        public boolean resumeRequested = false; // 播放结束后重新播放时为true

        public int page;
    }

    private VideoTopState state = new VideoTopState();

    private LiveData<Resource<TTFeedAd>> adLiveData;

    private MutableLiveData<String> mode = new MutableLiveData<>();


    public LiveData<String> getMode() {
        return mode;
    }

    public LiveData<Resource<TTFeedAd>> getAdLiveData() {
        return adLiveData;
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public void setFullscreen(boolean fullScreen){
        if(fullScreen){
            mode.setValue(VideoTopState.MODE_FULL);
        }
        else{
            mode.setValue(VideoTopState.MODE_UN_FULL);
        }
    }


    @Override
    public UIViewModel.UIData getUiData() {
        return getState();
    }

    public VideoTopState getState() {
        return state;
    }

    @Override
    public void setUiData(UIViewModel.UIData uiData) {
        this.state = (VideoTopState) uiData;
    }

    public VideoTopViewModel(Application application) {
        super(application);

        // adTrigger is already non-null here, because field initializers run before the
        // constructor body even though the field is declared below.
        adLiveData = Transformations.switchMap(adTrigger, id -> loadAd(application, id));

    }

    private static LiveData<Resource<TTFeedAd>> loadAd(Application application, String id) {
        if (id == null) {
            // Returning null from the switchMap function means the ad stream gets no new source.
            return null;
        }
        return AdFactory.feedAd("YOUR_AD_SLOT_ID", application);
    }

    private MutableLiveData<String> adTrigger = new MutableLiveData<>();

    public void requestAd() {
        // Each call sets the trigger, which makes switchMap call loadAd again.
        adTrigger.setValue("ad");
    }


}
