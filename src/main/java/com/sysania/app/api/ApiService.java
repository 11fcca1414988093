/*
 * Declares the news server's endpoints for Retrofit, and ApiPresenter builds the working client
 * from them; each method returns a Call that has not started until ApiPresenter enqueues it. The
 * paths are relative, so they resolve against the base URL that ApiPresenter sets.
 */
package com.sysania.app.api;

import com.sysania.app.model.CategoryNewsResponse;
import com.sysania.app.model.DetailsResponse;
import com.sysania.app.model.HomeResponse;
import com.sysania.app.model.OwnNewsResponse;
import com.sysania.app.model.TopNewsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The news server's calls.
 */
public interface ApiService {

    @GET("home")
    Call<HomeResponse> getHomeNews();

    @GET("top_news")
    Call<TopNewsResponse> getTopNews();

    @GET("category_news")
    Call<CategoryNewsResponse> getCategoryNews(@Query("category_id") String categoryId, @Query("page") String pageNo);

    @GET("details")
    Call<DetailsResponse> getDetailsNews(@Query("news_id") String newsId);

    @GET("own_news")
    Call<OwnNewsResponse> getOwnNews(@Query("category_ids") String categoryIds, @Query("page") String pageNo);

    /**
     * Sends the token as a form-encoded body field; the Void type means any response body is
     * ignored.
     */
    @FormUrlEncoded
    @POST("token")
    Call<Void> postToken(@Field("token") String token);
}
