/*
 * Builds JSON request bodies for the face-ride endpoints, derives a header map from each body
 * through inherited helpers, and passes both to the Retrofit-generated FaceService. Each public
 * method returns an Observable whose network call runs on the RxJava io scheduler and whose result
 * arrives on the Android main thread, so subscribers can update views directly. The open and close
 * requests read the card id from the FaceManager singleton when the method is called.
 */
package com.torderix.metro.face.api;

import com.torderix.metro.face.FaceManager;
import com.torderix.metro.face.api.entity.AuthStatusEntity;
import com.torderix.metro.face.api.entity.FaceQueryEntity;
import com.torderix.metro.network.BaseApi;
import com.torderix.metro.sharedata.model.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class FaceApi extends BaseApi {

    /**
     * Looked up through the inherited getExtendService on every request.
     */
    private static FaceService getFaceService() {
        return getExtendService(FaceService.class);
    }

    public static Observable<BaseResponse<AuthStatusEntity>> getAuthStatus() {
        // Status queries carry no fields; the body is the JSON of an empty map.
        String params = strMapToJson(new HashMap<>());
        // The header helper receives the same JSON string that becomes the body, so any change to
        // the body must happen before this line.
        Map<String, String> headerMap = getExtendHeaderMap(params, null);
        return getFaceService().getAuthStatus(headerMap, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse<FaceQueryEntity>> queryFaceStatus() {
        String params = strMapToJson(new HashMap<>());
        Map<String, String> headerMap = getExtendHeaderMap(params, null);
        return getFaceService().queryFaceStatus(headerMap, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse> openFace(String faceImage) {
        Map<String, String> map = new HashMap<>();
        // Unlike close, which sends only card_id, the open request also carries a type field and
        // the image.
        map.put("type", "02");
        // The card id is captured when openFace is called, not when the returned Observable is
        // later subscribed.
        map.put("card_id", FaceManager.getInstance().getCardId());
        // The image string is placed in the body unchanged; its encoding is up to the caller.
        map.put("face_image", faceImage);
        String params = strMapToJson(map);
        Map<String, String> headerMap = getExtendHeaderMap(params, null);
        return getFaceService().openFaceVerify(headerMap, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseResponse> closeFace() {
        Map<String, String> map = new HashMap<>();
        map.put("card_id", FaceManager.getInstance().getCardId());
        String params = strMapToJson(map);
        Map<String, String> headerMap = getExtendHeaderMap(params, null);
        return getFaceService().closeFaceVerify(headerMap, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
