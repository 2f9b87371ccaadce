/*
 * Holds the signed-in user's profile, real-name and ride-code switches, coupon count and balances
 * as plain fields. Each setter overwrites its one field with no check or conversion, so the object
 * carries exactly what the server reply or the stored copy held.
 */
package com.torderix.metro.sharedata.model;

/**
 * The signed-in user as the app keeps it; UserManager stores it (as JSON) so it survives a
 * restart. A new instance is the empty user: no id, every flag off.
 */
public class BwtUserInfo {

    /**
     * Every String field starts as null, not "", so code that shows or compares these values must
     * allow for null.
     */
    private String userId;
    private String regDate;
    private String mobile;
    /**
     * idType and sex are bare ints with no named values here, and 0 is also what an unset or
     * missing value gives, so a 0 cannot be told apart from "not provided".
     */
    private int idType;
    private String idNo;
    private int sex;
    private String birthday;
    private String userName;
    private String imagePath;
    private String profession;
    /**
     * The city id is text here, while SharePreference and CityChangedEvent keep the current city
     * id as an int, so moving it between them needs a parse, and that parse can fail on empty or
     * non-numeric text.
     */
    private String cityId;
    private String cityName;
    private String nickname;
    private String shareId;
    /**
     * These switches default to false, so a user read without them looks as if everything is
     * switched off.
     */
    private boolean realNameAuth;
    private boolean realNameChk;
    private boolean realNameOpen;
    private boolean realNameReg;
    private boolean rideCodeOpen;
    private boolean intelligentFee;
    /**
     * An int, unlike the boolean switches above, so it holds whatever number the source sent;
     * nothing here maps it to on or off.
     */
    private int face_risk_open;
    /**
     * 0 both for no coupons and for a count that was never set.
     */
    private int couponNum;
    /** Ride-count balance. */
    private long userMeter;
    /** Wallet balance in cents. */
    private long userMoney;
    /**
     * These distance and step figures are held as text, not numbers, so any sum or comparison must
     * parse them first; nothing here checks their form.
     */
    private String subwayMeter;
    private String sumDistance;
    private String stepNumber;
    private String sumDistanceHistory;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public boolean isRealNameChk() {
        return realNameChk;
    }

    public void setRealNameChk(boolean realNameChk) {
        this.realNameChk = realNameChk;
    }

    public boolean isRealNameOpen() {
        return realNameOpen;
    }

    public void setRealNameOpen(boolean realNameOpen) {
        this.realNameOpen = realNameOpen;
    }

    public boolean isRealNameReg() {
        return realNameReg;
    }

    public void setRealNameReg(boolean realNameReg) {
        this.realNameReg = realNameReg;
    }

    public boolean isRideCodeOpen() {
        return rideCodeOpen;
    }

    public void setRideCodeOpen(boolean rideCodeOpen) {
        this.rideCodeOpen = rideCodeOpen;
    }

    public boolean isIntelligentFee() {
        return intelligentFee;
    }

    public void setIntelligentFee(boolean intelligentFee) {
        this.intelligentFee = intelligentFee;
    }

    public void setFace_risk_open(int face_risk_open) {
        this.face_risk_open = face_risk_open;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public long getUserMeter() {
        return userMeter;
    }

    /**
     * Balances are stored exactly as given, with no range check, so a negative or zero value
     * passes through unchanged.
     */
    public void setUserMeter(long userMeter) {
        this.userMeter = userMeter;
    }

    public long getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(long userMoney) {
        this.userMoney = userMoney;
    }

    public void setSubwayMeter(String subwayMeter) {
        this.subwayMeter = subwayMeter;
    }

    public void setSumDistance(String sumDistance) {
        this.sumDistance = sumDistance;
    }

    public void setStepNumber(String stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setSumDistanceHistory(String sumDistanceHistory) {
        this.sumDistanceHistory = sumDistanceHistory;
    }
}
