/*
 * Shows the cached TOP_NEWS response immediately and then each response from ApiPresenter's top
 * news request, through a MediatorLiveData loaded at construction.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.TopNewsResponse;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import timber.log.Timber;

public class TopViewModel extends ViewModel {

    private MediatorLiveData<TopNewsResponse> mediatorLiveData = new MediatorLiveData<>();

    public TopViewModel() {
        loadTopNews();
    }

    public LiveData<TopNewsResponse> observeTopNews(){
        // Logs at error level on every call; the same mediator is returned each time.
        Timber.e("Top News Observing");
        return mediatorLiveData;
    }

    public void loadTopNews(){
        Timber.e("Top News Loading");
        // setValue needs the main thread, so this ViewModel must be created there; the cached
        // value may be null when nothing is stored.
        mediatorLiveData.setValue(PrefManager.getInstance().getAnObject(PrefKey.TOP_NEWS,TopNewsResponse.class));
        LiveData<TopNewsResponse> liveData = ApiPresenter.getInstance().getTopNews();
        mediatorLiveData.addSource(liveData, mediatorLiveData::setValue);
    }
}
