/*
 * Builds a Retrofit client for one of two encrypted base addresses and uses it to fetch the
 * splash-screen list of apps. The constructor assembles an OkHttp client with body logging,
 * 10-second connect and 30-second read timeouts, and a header interceptor. It then chooses the
 * address by apiType, decrypts it with decrypttion and creates the ApiInterface proxy.
 * getSplashAppAds sends one asynchronous call through that proxy and forwards the outcome to a
 * ResponseCallback.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model.AppsAdListDataResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;
    private ApiInterface apiInterface;

    /**
     * decrypttion uses the UTF-8 bytes of these two strings directly as the AES key and IV, so
     * each must encode to exactly 16 bytes.
     */
    private static final String key = "YOUR_AES_KEY_16B"; // 128 bit key
    private static final String initVector = "encryptionIntVec"; // 16 bytes IV

    /**
     * Base64 AES ciphertext of the default base address. It is replaced by baseURLHistory when
     * apiType is AppsApi.
     */
    private String baseURLsDb = "r38UhgtYzX2ouhycTbSmFA5khHjFuU08Sf1n2Vd4phVy4dTr5MS9LfABNVo/cKmPhHQEp5TwPhZOfqD3cCK36XEV2Wza8Lb3qB0j0V58mB8=";
    private String baseURLHistory = "4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuJjw0Y23rLxwVNuoFcO3S5d";

    public ApiClient(final String token, String apiType) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        // Application interceptors run in the order they are added, so the logger sees each
        // request before the header interceptor below adds its headers.
        httpClient.addInterceptor(logging);
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request;

                // Every request gets the key header, and the token header is added only when a
                // non-null token was given to the constructor.
                if (token != null) {
                    request = original.newBuilder()
                            .addHeader("key", "YOUR_API_KEY")
                            .addHeader("token", token)
                            .build();
                } else {
                    request = original.newBuilder()
                            .addHeader("key", "YOUR_API_KEY")
                            .build();
                }

                Response response = chain.proceed(request);
                return response;
            }
        });

        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = httpClient.build();

        // The apiType match ignores case, so "appsapi" also selects baseURLHistory. Any other
        // value keeps the default address.
        if (apiType.equalsIgnoreCase("AppsApi")) {
            baseURLsDb = baseURLHistory;
        }

        // Every construction replaces the shared static Retrofit instance. The system property
        // api.url, when set, names the config server in place of the stored address.
        String apiUrl = System.getProperty("api.url");
        retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl != null ? apiUrl : decrypttion(baseURLsDb))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiInterface = retrofit.create(ApiInterface.class);
    }

    /**
     * Decodes Base64, then decrypts with AES-CBC and PKCS5 padding using the fixed key and IV. The
     * resulting bytes become a String in the platform default charset. Any failure, such as bad
     * Base64 or wrong padding, is logged and the method returns null.
     */
    public static String decrypttion(String encrypted) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

            byte[] original = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));

            return new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public void getSplashAppAds(final ResponseCallback callback, String appId) {
        Call<AppsAdListDataResponse> call = null;
        try {
            call = apiInterface.getSplashMoreApp(appId);
            call.enqueue(new Callback<AppsAdListDataResponse>() {
                @Override
                public void onResponse(Call<AppsAdListDataResponse> call, retrofit2.Response<AppsAdListDataResponse> response) {
                    // For a non-2xx status, Retrofit still calls onResponse, but body() is null,
                    // so the success callback receives null.
                    callback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<AppsAdListDataResponse> call, Throwable t) {
                    // Network or conversion errors reach the caller only as the Throwable's
                    // message, which may itself be null.
                    callback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
