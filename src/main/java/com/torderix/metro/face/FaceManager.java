/*
 * Keeps one card ID in a shared singleton that is created when the class loads. Readers get an
 * empty string until an ID is set.
 */
package com.torderix.metro.face;

public class FaceManager {

    private String cardId;
    private static final FaceManager sInstance = new FaceManager();

    private FaceManager(){

    }

    public static FaceManager getInstance(){
        return sInstance;
    }

    public String getCardId() {
        // Null is turned into "" so callers can skip null checks.
        return cardId == null ? "":cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

}
