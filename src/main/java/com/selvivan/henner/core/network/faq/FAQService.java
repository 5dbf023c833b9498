/*
 * Declares a GET endpoint that returns the FAQ as a bare list, without the response wrapper the
 * POST services use.
 */
package com.selvivan.henner.core.network.faq;

import com.selvivan.henner.core.models.utilsInformation.FAQItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FAQService {

  @GET("{apiPath}/faq")
  Call<List<FAQItem>> getFAQ(@Path(value = "apiPath", encoded = true) String path);

}
