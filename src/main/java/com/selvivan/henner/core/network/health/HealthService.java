/*
 * Declares two GET endpoints under the apiPath prefix that return quiz items and news posts as
 * bare lists, without the wrapper the POST services use.
 */
package com.selvivan.henner.core.network.health;

import com.selvivan.henner.core.models.utilsInformation.NewsItem;
import com.selvivan.henner.core.models.utilsInformation.QuizzItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HealthService {

    @GET("{apiPath}/quizz")
    Call<List<QuizzItem>> getQuizz(@Path(value = "apiPath", encoded = true) String path);

    @GET("{apiPath}/posts")
    Call<List<NewsItem>> getNews(@Path(value = "apiPath", encoded = true) String path);
}
