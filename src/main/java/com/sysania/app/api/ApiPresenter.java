package com.sysania.app.api;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysania.app.R;
import com.sysania.app.model.CategoryNewsResponse;
import com.sysania.app.model.DetailsResponse;
import com.sysania.app.model.HomeResponse;
import com.sysania.app.model.OwnNewsResponse;
import com.sysania.app.model.TopNewsResponse;
import com.sysania.app.utils.MyApp;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * Talks to the news server. Each call gives a LiveData that gets one value when the call ends:
 * the answer, or null when it failed.
 */
public class ApiPresenter {

    private static ApiPresenter mApiPresenter;
    private final ApiService mApiService;

    private ApiPresenter() {
        mApiService = new Retrofit.Builder()
                .baseUrl(MyApp.getInstance().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiPresenter getInstance() {
        if (mApiPresenter == null) {
            mApiPresenter = new ApiPresenter();
        }
        return mApiPresenter;
    }

    /**
     * A successful answer is also kept under PrefKey.HOME_NEWS, which the tabs and the gallery
     * show first.
     */
    public LiveData<HomeResponse> getHomeNews() {
        return load(mApiService.getHomeNews(), PrefKey.HOME_NEWS);
    }

    public LiveData<TopNewsResponse> getTopNews() {
        return load(mApiService.getTopNews(), PrefKey.TOP_NEWS);
    }

    public LiveData<CategoryNewsResponse> getCategoryNews(String categoryId, String pageNo) {
        return load(mApiService.getCategoryNews(categoryId, pageNo), null);
    }

    public LiveData<DetailsResponse> getDetailsNews(String newsId) {
        return load(mApiService.getDetailsNews(newsId), null);
    }

    /**
     * @param categoryIds the chosen category ids joined with "+", e.g. "1+4"
     */
    public LiveData<OwnNewsResponse> getOwnNews(String categoryIds, String pageNo) {
        return load(mApiService.getOwnNews(categoryIds, pageNo), null);
    }

    /**
     * Once the server has the token, PrefKey.IS_TOKEN_PUSHED stops further posts.
     */
    public void postToken(String token) {
        mApiService.postToken(token).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    PrefManager.getInstance().saveABoolean(PrefKey.IS_TOKEN_PUSHED, true);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t, "Token not posted");
            }
        });
    }

    /**
     * The callback may come off the main thread, so the value is posted.
     */
    private <T> LiveData<T> load(Call<T> call, String cacheKey) {
        MutableLiveData<T> liveData = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (body != null && cacheKey != null) {
                    PrefManager.getInstance().saveAnObject(cacheKey, body);
                }
                liveData.postValue(body);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Timber.w(t, "Call failed: %s", call.request().url());
                liveData.postValue(null);
            }
        });
        return liveData;
    }
}
