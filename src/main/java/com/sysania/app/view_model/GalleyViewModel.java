/*
 * Reads the cached HOME_NEWS response from PrefManager once, on a background thread started at
 * construction, and posts its photo gallery list to observers of observePhoto.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.model.HomeResponse;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import java.util.List;
import java.util.concurrent.Executors;

public class GalleyViewModel extends ViewModel {

    private MutableLiveData<List<NewsItem>> photoLiveData = new MutableLiveData<>();

    public GalleyViewModel() {
        getPhotoList();
    }

    private void getPhotoList(){
        Executors.newSingleThreadExecutor().submit(()->{
            HomeResponse homeResponse = PrefManager.getInstance().getAnObject(PrefKey.HOME_NEWS, HomeResponse.class);
            // With no cached response nothing is posted, so the LiveData stays without a value.
            if (homeResponse!=null){
                photoLiveData.postValue(homeResponse.getPhotoGallery());
            }
        });
    }

    public LiveData<List<NewsItem>> observePhoto(){
        return photoLiveData;
    }

}
