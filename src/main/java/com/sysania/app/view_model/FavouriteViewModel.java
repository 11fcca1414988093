/*
 * Keeps the favourites screen in step with the FAVOURITE_NEWS list stored by PrefManager. The
 * constructor queues loadFavourite, which flags each stored item as favourite and posts the list;
 * updateFavourite adds or removes one item and posts the new state. Both go through one
 * single-thread executor, so a toggle queued after a load never overlaps it. A toggle does not
 * repost the list; loadFavourite must run again to refresh it.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavouriteViewModel extends ViewModel{

    private MutableLiveData<Boolean> favouriteLiveData = new MutableLiveData<>();
    private List<NewsItem> newsList;
    private MutableLiveData<List<NewsItem>> mutableNewsList = new MutableLiveData<>();
    /** One thread, so loads and toggles run one after another. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public FavouriteViewModel(){
        loadFavourite();
    }

    public LiveData<Boolean> observeFavourite(){
        return favouriteLiveData;
    }

    public LiveData<List<NewsItem>> observeFavNews(){
        return mutableNewsList;
    }

    public void loadFavourite(){
        executor.submit(()->{
            List<NewsItem> homeList = new ArrayList<>();
            newsList = PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS,NewsItem[].class);
            // Items come straight from the favourites store, so each is flagged favourite before
            // being posted.
            for (NewsItem newsItem : newsList){
                newsItem.setFavourite(true);
                homeList.add(newsItem);
            }
            mutableNewsList.postValue(homeList);
        });
    }

    public void updateFavourite(NewsItem news){
        executor.submit(()->{
            newsList = PrefManager.getInstance().getAList(PrefKey.FAVOURITE_NEWS,NewsItem[].class);
            // isFavourite reloads newsList, so the add or remove acts on that copy, and NewsItem
            // equality decides membership.
            if (isFavourite(news)){
                newsList.remove(news);
                favouriteLiveData.postValue(false);
            }else{
                newsList.add(news);
                favouriteLiveData.postValue(true);
            }
            PrefManager.getInstance().saveAList(PrefKey.FAVOURITE_NEWS,newsList);
        });
    }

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
        // Tasks already queued still run; nothing new is accepted after the ViewModel is cleared.
        executor.shutdown();
    }
}
