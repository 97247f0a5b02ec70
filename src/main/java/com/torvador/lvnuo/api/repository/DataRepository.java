/*
 * Holds one process-wide set of feature repositories, each built from the same BaseApp, plus the
 * app's executor and disk cache, and hands them out through getters. getInstance builds that set
 * lazily on first call. refreshAll resets everything: its LiveData is marked loading, then the
 * background executor runs run() on each repository and releases the disk cache before success is
 * posted. Callers that go through the getters share each repository's request guard and
 * preferences.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.util.DiskCacheHelper;

public class DataRepository {

    private final AppExecutor executor;

    private final UserRepository userRepo;

    private final OfficialRepo officialRepo;

    private final ArticleRepository articleRepo;

    private final ChannelRepository commentRepo;

    private final DetailRepository pageRepo;

    private final HelpRepo helpRepo;

    private final CategoryRepo categoryRepo;

    private final SurveyRepository bannerRepo;

    private final UploadRepository noticeRepo;

    private final ListRepo listRepo;

    private final TaskRepository orderRepo;

    private final DiskCacheHelper diskCache;

    /**
     * Volatile so a thread that skips the synchronized block in getInstance still sees a fully
     * built instance.
     */
    private static volatile DataRepository instance;

    private DataRepository(BaseApp application) {
        executor = application.getAppExecutor();

        userRepo = new UserRepository(application);

        officialRepo = new OfficialRepo(application);

        articleRepo = new ArticleRepository(application);

        commentRepo = new ChannelRepository(application);

        pageRepo = new DetailRepository(application);

        helpRepo = new HelpRepo(application);

        categoryRepo = new CategoryRepo(application);

        bannerRepo = new SurveyRepository(application);

        noticeRepo = new UploadRepository(application);

        listRepo = new ListRepo(application);

        orderRepo = new TaskRepository(application);

        diskCache = application.getDiskCache();
    }

    /**
     * Double-checked locking: the outer test avoids the lock once the instance exists, and the
     * inner one stops two threads that both saw null from each building a set. The application
     * context is cast to BaseApp, so the cast throws unless the app's Application class extends
     * it.
     */
    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    BaseApp application = (BaseApp) context.getApplicationContext();
                    instance = new DataRepository(application);
                }
            }
        }
        return instance;
    }

    /**
     * Called only from refreshAll's background task; the disk cache is released last, after every
     * repository has cleared its own state.
     */
    private void clearAll() {
        userRepo.run();
        officialRepo.run();
        articleRepo.run();
        commentRepo.run();
        pageRepo.run();
        helpRepo.run();
        categoryRepo.run();
        bannerRepo.run();
        noticeRepo.run();
        listRepo.run();
        orderRepo.run();
        diskCache.release();
    }

    // Clears every repository and the disk cache on a background thread.
    public LiveData<Resource<Object>> refreshAll() {
        return new MutableLiveData<Resource<Object>>() {
            {
                setValue(Resource.loading(null));
                executor.getBackgroundExecutor().execute(this::loadAll);
            }

            private void loadAll() {
                clearAll();
                // postValue rather than setValue, because this runs on the background executor.
                postValue(Resource.success(null));
            }
        };
    }

    public UserRepository getUserRepo() { return userRepo; }

    public OfficialRepo getOfficialRepo(){
        return officialRepo;
    }

    public ArticleRepository getArticleRepo() {return articleRepo; }

    public ChannelRepository getCommentRepo() {return commentRepo; }

    public DetailRepository getPageRepo() { return pageRepo; }

    public HelpRepo getHelpRepo() { return helpRepo; }

    public CategoryRepo getCategoryRepo() { return categoryRepo; }

    public SurveyRepository getBannerRepo() { return bannerRepo; }

    public UploadRepository getNoticeRepo() { return noticeRepo; }

    public ListRepo getListRepo() { return listRepo; }

    public TaskRepository getOrderRepo() { return orderRepo; }

}
