/*
 * Manages the user's chosen news categories and fetches news for them. A shared task loads the
 * category list from PrefManager, seeds and saves a default list when none is stored, marks each
 * category checked when a preference key equal to its id exists, and posts the result.
 * subscribeNews creates or removes that key, and loadDetails joins the ids that have a key into
 * one ApiPresenter request. loadDetails relies on categoryList having been filled by that task;
 * before then it does nothing.
 */
package com.sysania.app.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sysania.app.api.ApiPresenter;
import com.sysania.app.model.Category;
import com.sysania.app.model.OwnNewsResponse;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class OwnViewModel extends ViewModel {

    private MediatorLiveData<OwnNewsResponse> mediatorLiveData = new MediatorLiveData<>();
    /**
     * Written by the background task and read by loadDetails; null until the first run completes.
     */
    private List<Category> categoryList;
    private MutableLiveData<List<Category>> mutableCategoryList = new MutableLiveData<>();
    /** One thread, so category loads run one after another. */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runs on the single executor both at construction and from getCategoryList, so runs never
     * overlap.
     */
    private Runnable runnable = ()->{
        List<Category> homeList = new ArrayList<>();
        categoryList = PrefManager.getInstance().getAList(PrefKey.CATEGORY_LIST, Category[].class);
        // A first run with nothing stored seeds a fixed list of id and name pairs and saves it, so
        // later runs read it back instead.
        if (categoryList.isEmpty()){
            Timber.d("CategoryList Empty");
            categoryList.add(new Category("183", "Special"));
            categoryList.add(new Category("59", "Front Page"));
            categoryList.add(new Category("60", "Back Page"));
            categoryList.add(new Category("61", "Editorial"));
            categoryList.add(new Category("1", "National"));
            categoryList.add(new Category("2", "Economy"));
            categoryList.add(new Category("3", "World"));
            categoryList.add(new Category("4", "Sports"));
            categoryList.add(new Category("5", "Entertainment"));
            categoryList.add(new Category("141", "Odd News"));
            categoryList.add(new Category("15", "Feature"));
            categoryList.add(new Category("8", "Crime"));
            categoryList.add(new Category("12", "Life Style"));
            categoryList.add(new Category("10", "Nature"));
            categoryList.add(new Category("14", "Opinion"));
            categoryList.add(new Category("51", "Arts"));
            categoryList.add(new Category("62", "Metropolis"));
            categoryList.add(new Category("63", "Sun Extra"));
            categoryList.add(new Category("64", "Asia"));
            categoryList.add(new Category("65", "World"));
            categoryList.add(new Category("66", "Culturetainment"));
            categoryList.add(new Category("67", "My Districts"));
            categoryList.add(new Category("69", "Winner"));
            categoryList.add(new Category("70", "Business"));
            categoryList.add(new Category("72", "News link"));
            categoryList.add(new Category("73", "Morning Tea"));
            categoryList.add(new Category("74", "The Hood"));
            categoryList.add(new Category("75", "Groove"));
            categoryList.add(new Category("121", "Advice"));
            categoryList.add(new Category("131", "University Special"));
            categoryList.add(new Category("139", "Corporate"));

            PrefManager.getInstance().saveAList(PrefKey.CATEGORY_LIST, categoryList);
        }
        // The checked flag is recomputed on each run from preference keys rather than kept with
        // the stored list.
        for (Category category : categoryList){
            category.setChecked(PrefManager.getInstance().hasThisKey(category.getId()));
            homeList.add(category);
        }

        mutableCategoryList.postValue(homeList);
    };

    public OwnViewModel() {
        executor.submit(runnable);
    }

    public LiveData<OwnNewsResponse> observeOwnNews(){
        return mediatorLiveData;
    }

    /**
     * Example: with categories 1, 4 and 12 where only 1 and 12 have keys, builder becomes "1+12+"
     * and the trailing plus is cut to give "1+12".
     */
    public void loadDetails(String pageNo){
        StringBuilder builder = new StringBuilder();
        if (categoryList!=null && categoryList.size()>0) {
            for (Category category : categoryList) {
                if (PrefManager.getInstance().hasThisKey(category.getId())) {
                    builder.append(category.getId());
                    builder.append("+");
                }
            }
            if (builder.length()>0) {
                LiveData<OwnNewsResponse> liveData = ApiPresenter.getInstance().getOwnNews(builder.substring(0, builder.length() - 1), pageNo);
                mediatorLiveData.addSource(liveData, mediatorLiveData::setValue);
            }else {
                // With no subscribed category, observers receive null instead of a response.
                mediatorLiveData.setValue(null);
            }
        }
    }

    public void getCategoryList(){
        executor.submit(runnable);
    }

    public LiveData<List<Category>> observeCategory(){
        return mutableCategoryList;
    }

    /**
     * The id is stored as both key and value; only the key's presence matters to hasThisKey. This
     * changes storage only, so getCategoryList or loadDetails must run to reflect it.
     */
    public void subscribeNews(Category category){
        if (category.isChecked()){
            PrefManager.getInstance().saveAString(category.getId(),category.getId());
        }else{
            PrefManager.getInstance().removeAKey(category.getId());
        }
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
