/*
 * Supplies the discovery screen's task list as LiveData from the TaskRepository that
 * DataRepository's getOrderRepo returns, and keeps no UI state of its own.
 */
package com.torvador.lvnuo.diacovery;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.TaskRepository;
import com.torvador.lvnuo.model.TaskInfo;

import java.util.List;

public class DiscoveryViewModel extends UIViewModel {

    private final TaskRepository repository;
    public DiscoveryViewModel(Application application) {
        super(application);
        repository = DataRepository.getInstance(application).getOrderRepo();
    }

    /**
     * No UI state is kept, so this is a no-op and getUiData returns null.
     */
    @Override
    public void setUiData(UIViewModel.UIData uiData) {

    }

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }

    /**
     * Calls loadTasks on each invocation, passing this view model to the repository.
     */
    LiveData<Resource<List<TaskInfo>>> getDiscoveries(){
        return repository.loadTasks(this);
    }
}
