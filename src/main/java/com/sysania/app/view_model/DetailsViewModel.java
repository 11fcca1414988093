/*
 * Loads one article's details from ApiPresenter into a mediator and lets the user toggle that
 * article in the favourites list PrefManager keeps under FAVOURITE_NEWS. updateFavourite reads the
 * article from the mediator's current value, so loadDetails must have delivered a DetailsResponse
 * first. Each toggle runs on a single background thread: it reads the stored list, adds or removes
 * the article, posts the new state to favouriteLiveData and writes the list back.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.DetailsResponse;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetailsViewModel extends ViewModel{

    private MediatorLiveData<DetailsResponse> mediatorLiveData = new MediatorLiveData<>();
    private MutableLiveData<Boolean> favouriteLiveData = new MutableLiveData<>();
    /**
     * Scratch copy of the stored favourites, reloaded from preferences by every read rather than
     * kept as a cache.
     */
    private List<NewsItem> newsList;
    /** One thread, so toggles run one after another. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LiveData<DetailsResponse> observeDetailsNews(){
        return mediatorLiveData;
    }

    public LiveData<Boolean> observeFavourite(){
        return favouriteLiveData;
    }

    public void loadDetails(String newsId){
        LiveData<DetailsResponse> liveData = ApiPresenter.getInstance().getDetailsNews(newsId);
        mediatorLiveData.addSource(liveData, mediatorLiveData::setValue);
    }

    /**
     * With no DetailsResponse yet, requireNonNull throws inside the submitted task and the toggle
     * does nothing.
     */
    public void updateFavourite(){
        executor.submit(()->{
            newsList = PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS,NewsItem[].class);
            // isFavourite reloads newsList itself, so the remove or add acts on that fresh copy.
            // Membership uses NewsItem equality: with stored [A, B] and the article equal to B, B
            // is removed and false is posted.
            if (isFavourite(Objects.requireNonNull(mediatorLiveData.getValue()).getNews())){
                newsList.remove(mediatorLiveData.getValue().getNews());
                // postValue is used because this runs off the main thread.
                favouriteLiveData.postValue(false);
            }else{
                newsList.add(Objects.requireNonNull(mediatorLiveData.getValue()).getNews());
                favouriteLiveData.postValue(true);
            }
            // The whole list is written back.
            PrefManager.getInstance().saveAList(PrefKey.FAVOURITE_NEWS,newsList);
        });
    }

    /**
     * Reads the stored list afresh on each call; an empty list returns false without searching.
     */
    public boolean isFavourite(NewsItem news){
        newsList = PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS,NewsItem[].class);
        if (newsList.size()>0){
            return newsList.contains(news);
        } else {
            return false;
        }
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
