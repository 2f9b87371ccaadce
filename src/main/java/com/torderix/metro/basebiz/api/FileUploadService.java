/*
 * Retrofit declarations for multipart log uploads. Two methods post only parts to fixed relative
 * paths, while postLogUploadNew takes its full URL through @Url and a header map per call. Each
 * returns a Call that runs only when it is executed or enqueued.
 */
package com.torderix.metro.basebiz.api;

import com.torderix.metro.sharedata.model.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface FileUploadService {

    @Multipart
    @POST("web/log/uploadlog")
    Call<BaseResponse> postLogUploadPro(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("web/log/upload")
    Call<BaseResponse> postLogUpload(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST
    Call<BaseResponse> postLogUploadNew(@Url String url, @HeaderMap Map<String, String> headerParams, @Part List<MultipartBody.Part> parts);
}
