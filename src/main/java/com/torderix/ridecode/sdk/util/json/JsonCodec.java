package com.torderix.ridecode.sdk.util.json;

import com.torderix.dysdk.qrcode.log.JsonUtil2;

/**
 * JSON conversion of the SDK entities: the SDKs' JsonUtil2, used through an instance.
 */
public class JsonCodec extends JsonUtil2 {
}
