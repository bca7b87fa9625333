/*
 * Declares the Retrofit endpoints, each returning a Call that the caller runs, with Gson
 * converting the response into the named model. Fixed-path methods resolve against the base
 * address chosen in ApiClient. Methods marked @Url take a whole path or URL per call.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.api;

import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppsAdListDataResponse;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.ConversionModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.DayWiseResponseModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.HistoryModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.LessonResponseModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.OfflineDictonary;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.OnlieDictonary;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.SpellingCheck;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.TranslatedText;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.VocabularyResponseModel;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.WordSentenceModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {
    /**
     * Form-encoded POST that sends limit and offset as fields, for fetching history page by page.
     */
    @FormUrlEncoded
    @POST("translatorHistory")
    Call<HistoryModel> getHistory(@Field("limit") int limit, @Field("offset") int offset);

    /**
     * Sends key, text and lang as URL query parameters, not in a form body, even though the method
     * is POST.
     */
    @POST("api/v1.5/tr.json/translate")
    Call<TranslatedText> getTranslation(@Query("key") String keyAPI,
                                        @Query("text") String text,
                                        @Query("lang") String lang);

    /**
     * POST with no body or parameters, returning the OfflineDictonary model.
     */
    @POST("getDatabase")
    Call<OfflineDictonary> getDatabase();

    @FormUrlEncoded
    @POST("spell_check")
    Call<SpellingCheck> getSpellCheck(@Field("spell") String model);

    /**
     * Each of these GET calls fetches whatever address the caller passes, so the endpoint path is
     * decided by the caller, not here.
     */
    @GET
    Call<ConversionModel> getConversion(@Url String url);

    @GET
    Call<LessonResponseModel> getDayWiseLesson(@Url String url);

    @GET
    Call<DayWiseResponseModel> getDayWise(@Url String url);

    @GET
    Call<WordSentenceModel> getWordSent(@Url String url);

    @GET
    Call<VocabularyResponseModel> getVocabulary(@Url String url);

    @GET
    Call<OnlieDictonary> getOnlieDictonaryCall(@Url String url);

    @GET
    Call<AppsAdListDataResponse> getSplashMoreApp(@Url String url);

}
