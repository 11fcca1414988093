/*
 * Serves the cached HOME_NEWS response straight away, then every response from ApiPresenter's home
 * request, via a MediatorLiveData the constructor fills.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.HomeResponse;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

public class MostReadViewModel extends ViewModel {

    private MediatorLiveData<HomeResponse> mediatorLiveData = new MediatorLiveData<>();

    public MostReadViewModel() {
        getHomeNews();
    }

    public void getHomeNews(){
        // Called from the constructor with setValue, so the ViewModel must be created on the main
        // thread; the cached value may be null.
        mediatorLiveData.setValue(PrefManager.getInstance().getAnObject(PrefKey.HOME_NEWS,HomeResponse.class));
        LiveData<HomeResponse> liveData = ApiPresenter.getInstance().getHomeNews();
        mediatorLiveData.addSource(liveData,mediatorLiveData::setValue);
    }

    public LiveData<HomeResponse> observeHomeNews(){
        return mediatorLiveData;
    }
}
