/*
 * Exposes category news pages through one MediatorLiveData: loadDetails asks ApiPresenter for a
 * page and forwards every value that request emits into the mediator observers read.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.CategoryNewsResponse;

public class CategoryViewModel extends ViewModel {

    /**
     * The mediator forwards from its sources only while it has an active observer.
     */
    private MediatorLiveData<CategoryNewsResponse> mediatorLiveData = new MediatorLiveData<>();

    public LiveData<CategoryNewsResponse> observeCategoryNews(){
        return mediatorLiveData;
    }

    public void loadDetails(String categoryId, String pageNo){
        LiveData<CategoryNewsResponse> liveData = ApiPresenter.getInstance().getCategoryNews(categoryId,pageNo);
        mediatorLiveData.addSource(liveData, mediatorLiveData::setValue);
    }
}
