package com.torderix.dysdk.qrcode.error;

/**
 * 7个String 值槽
 **/
public class StringSlots {

    /**
     * Each slot is one StringBuffer that is reused. It starts empty, so a getter returns "" before
     * any set.
     */
    private static final StringBuffer slotA = new StringBuffer();

    public static synchronized String getSlotA() {
        return slotA.toString();
    }

    /**
     * The setters and getters lock on the class, so a reader never sees the buffer between the
     * delete and the append.
     */
    public static synchronized void setSlotA(String bizStatus) {
        StringSlots.slotA.delete(0, slotA.length());
        // StringBuffer.append(null) stores the text "null". After setSlotA(null), getSlotA()
        // returns "null", not null.
        StringSlots.slotA.append(bizStatus);
    }

    private static final StringBuffer slotB = new StringBuffer();

    public static synchronized String getSlotB() {
        return slotB.toString();
    }

    public static synchronized void setSlotB(String bizStatus) {
        StringSlots.slotB.delete(0, slotB.length());
        StringSlots.slotB.append(bizStatus);
    }

    private static final StringBuffer slotC = new StringBuffer();

    public static synchronized String getSlotC() {
        return slotC.toString();
    }

    public static synchronized void setSlotC(String bizStatus) {
        StringSlots.slotC.delete(0, slotC.length());
        StringSlots.slotC.append(bizStatus);
    }

    private static final StringBuffer slotD = new StringBuffer();

    public static synchronized String getSlotD() {
        return slotD.toString();
    }

    public static synchronized void setSlotD(String bizStatus) {
        StringSlots.slotD.delete(0, slotD.length());
        StringSlots.slotD.append(bizStatus);
    }

    private static final StringBuffer slotE = new StringBuffer();

    public static synchronized String getSlotE() {
        return slotE.toString();
    }

    public static synchronized void setSlotE(String bizStatus) {
        StringSlots.slotE.delete(0, slotE.length());
        StringSlots.slotE.append(bizStatus);
    }

    private static final StringBuffer slotF = new StringBuffer();

    public static synchronized String getSlotF() {
        return slotF.toString();
    }

    public static synchronized void setSlotF(String bizStatus) {
        StringSlots.slotF.delete(0, slotF.length());
        StringSlots.slotF.append(bizStatus);
    }

    private static final StringBuffer slotG = new StringBuffer();

    public static synchronized String getSlotG() {
        return slotG.toString();
    }

    public static synchronized void setSlotG(String bizStatus) {
        StringSlots.slotG.delete(0, slotG.length());
        StringSlots.slotG.append(bizStatus);
    }
}
