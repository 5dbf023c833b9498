/*
 * Declares a GET endpoint under the apiPath prefix that returns glossary entries as a bare list,
 * with no response wrapper.
 */
package com.selvivan.henner.core.network.glossary;

import com.selvivan.henner.core.models.utilsInformation.GlossaryItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GlossaryService {

  @GET("{apiPath}/glossary")
  Call<List<GlossaryItem>> getGlossary(@Path(value = "apiPath", encoded = true) String path);

}
