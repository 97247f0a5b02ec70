/*
 * Holds the official author's ids and loaded summary, and loads the summary again each time the
 * trigger is set. refresh and both follow callbacks set the trigger. switchMap then calls
 * fetchOfficial, which asks the official repository for the current state.userId, so userId must
 * be set before refresh. toggleFollow chooses follow or unfollow from the loaded summary's
 * isFollow flag.
 */
package com.torvador.lvnuo.home.OfficialDetails;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.model.UserSummary;

public class OfficialDetailsViewModel extends UIViewModel {

    private OfficialDetailsState state = new OfficialDetailsState();


    static public class OfficialDetailsState extends UIData{
        public long userId;
        public long articleId;

        public int type;
        /**
         * Filled by the activity from each non-null emission of officialInfo, and read by
         * toggleFollow.
         */
        public UserSummary official;
    }

    @Override
    public UIData getUiData() {
        return getState();
    }

    private ArticleRepository api;
    private OfficialRepo repository;

    public OfficialDetailsViewModel(Application app) {
        super(app);
        api = DataRepository.getInstance(app).getArticleRepo();
        repository = DataRepository.getInstance(app).getOfficialRepo();
    }

    private MutableLiveData<String> trigger = new MutableLiveData<>();
    /**
     * Every setValue on the trigger, even with a repeated string, makes switchMap call
     * fetchOfficial and swap in a fresh repository load.
     */
    private LiveData<UserSummary> officialInfo = Transformations.switchMap(trigger,this::fetchOfficial);

    private LiveData fetchOfficial(String trigger){
       // The trigger's text matters only for this null check; a null trigger yields no source, so
       // nothing is emitted.
       if (trigger == null)return null;
        return repository.loadOfficialDetail(state.userId,this);
    }

    public LiveData<UserSummary> getOfficialInfo(){
      return officialInfo;
    }

    public void refresh(){
        trigger.setValue("init");
    }

    public void toggleFollow(){
        // Does nothing until a summary has loaded.
        if (state.official == null)return;

        // isFollow 1 means already followed, so the tap unfollows; any other value follows.
        if (state.official.isFollow == 1){
            // On success, onUnfollowed sets the trigger again, which reloads the summary with the
            // new follow flag.
            repository.setUnfollowed(state.userId,this).observeForever(ResourceObservers.success(this::onUnfollowed));
        }else{
            repository.setFollowed(state.userId,this).observeForever(ResourceObservers.success(this::onFollowed));
        }

    }

    private void onUnfollowed(Resource d){
        trigger.setValue("unFollow");
    }

    private void onFollowed(Resource d){
        trigger.setValue("follow");
    }

    public OfficialDetailsState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData d) {
        this.state = (OfficialDetailsState) d;
    }

}
