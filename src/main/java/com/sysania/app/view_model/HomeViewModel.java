/*
 * Feeds the home screen: it shows the cached HOME_NEWS response at once, then replaces it with
 * each response ApiPresenter's home request emits. getCustomNews flattens a HomeResponse into the
 * single ordered list of HomeNews rows the screen renders, tagging each row with a section
 * ("topnews" or "allnews") and a layout type.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.AllCatNewsItem;
import com.sysania.app.model.CommonItem;
import com.sysania.app.model.HomeNews;
import com.sysania.app.model.HomeResponse;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    private MediatorLiveData<HomeResponse> mediatorLiveData = new MediatorLiveData<>();

    public HomeViewModel(){
        getHomeNews();
    }

    /**
     * setValue runs synchronously, so this and the constructor must be called on the main thread.
     * The cached value, which may be null when nothing is stored, is seen before the network
     * result replaces it.
     */
    public void getHomeNews(){
        mediatorLiveData.setValue(PrefManager.getInstance().getAnObject(PrefKey.HOME_NEWS,HomeResponse.class));
        LiveData<HomeResponse> liveData = ApiPresenter.getInstance().getHomeNews();
        mediatorLiveData.addSource(liveData,mediatorLiveData::setValue);
    }

    public LiveData<HomeResponse> observeHomeNews(){
        return mediatorLiveData;
    }

    /**
     * Order is all top news first, then for each category a title row followed by that category's
     * news. Example: 3 top items and one category with 2 items give 6 rows typed fullscreen,
     * defaultscreen, defaultscreen, titleshow, defaultscreen, defaultscreen. A null response
     * yields an empty list.
     */
    public List<HomeNews> getCustomNews(HomeResponse homeResponse){
        List<HomeNews> customNews = new ArrayList<>();
        if (homeResponse!=null){

            CommonItem commonItem;
            HomeNews homeNews;
            int i=0;
            for (NewsItem newsItem : homeResponse.getTopNews()){
                // Only the first top item gets the fullscreen layout; the two branches differ only
                // in the type string.
                if (i==0){
                    commonItem = new CommonItem();
                    commonItem.setId(newsItem.getId());
                    commonItem.setCategory(newsItem.getCategory());
                    commonItem.setCategoryName(newsItem.getCategoryName());
                    commonItem.setTitle(newsItem.getTitle());
                    commonItem.setImage(newsItem.getImage());
                    commonItem.setDatetime(newsItem.getDatetime());
                    commonItem.setSummery(newsItem.getSummery());

                    homeNews = new HomeNews();
                    homeNews.setNewsCategory("topnews");
                    homeNews.setType("fullscreen");
                    homeNews.setCommonItem(commonItem);
                    customNews.add(homeNews);
                }else {
                    commonItem = new CommonItem();
                    commonItem.setId(newsItem.getId());
                    commonItem.setCategory(newsItem.getCategory());
                    commonItem.setCategoryName(newsItem.getCategoryName());
                    commonItem.setTitle(newsItem.getTitle());
                    commonItem.setImage(newsItem.getImage());
                    commonItem.setDatetime(newsItem.getDatetime());
                    commonItem.setSummery(newsItem.getSummery());

                    homeNews = new HomeNews();
                    homeNews.setNewsCategory("topnews");
                    homeNews.setType("defaultscreen");
                    homeNews.setCommonItem(commonItem);
                    customNews.add(homeNews);
                }
                i++;
            }

            for (AllCatNewsItem catNewsItem : homeResponse.getAllCatNews()){
                // The header row carries the category name and id but no CommonItem.
                homeNews = new HomeNews();
                homeNews.setNewsCategory("allnews");
                homeNews.setType("titleshow");
                homeNews.setCategoryTitle(catNewsItem.getCategoryName());
                homeNews.setCategoryId(catNewsItem.getCategoryId());
                customNews.add(homeNews);

                for (NewsItem moreNews : catNewsItem.getNews()){
                    // Category items copy catId instead of category and carry no summary; their
                    // category name comes from the parent category, not the item.
                    commonItem = new CommonItem();
                    commonItem.setId(moreNews.getId());
                    commonItem.setCatId(moreNews.getCatId());
                    commonItem.setTitle(moreNews.getTitle());
                    commonItem.setImage(moreNews.getImage());
                    commonItem.setDatetime(moreNews.getDatetime());
                    commonItem.setCategoryName(catNewsItem.getCategoryName());

                    homeNews = new HomeNews();
                    homeNews.setNewsCategory("allnews");
                    homeNews.setType("defaultscreen");
                    homeNews.setCommonItem(commonItem);
                    customNews.add(homeNews);
                }
            }
        }
        return customNews;
    }
}
