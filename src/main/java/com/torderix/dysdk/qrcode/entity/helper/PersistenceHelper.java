/*
 * Keeps a process-wide in-memory cache of session auth results keyed by user id, and of QR code
 * auth results keyed by a user/card key. It loads from AppDataStore on a cache miss and writes
 * back on commit. strImageMap holds the JSON text of each entry as last loaded or saved, so commit
 * writes only entries whose current JSON differs; both kinds of key share that one map. Callers
 * change the cached objects in place and need commit for the changes to reach storage;
 * syncQrCodeRule and updateUserSecret commit by themselves.
 */
package com.torderix.dysdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.entity.CertInfo;
import com.torderix.dysdk.qrcode.entity.QrCodeAuthResult;
import com.torderix.dysdk.qrcode.entity.QrCodeRuleResult;
import com.torderix.dysdk.qrcode.entity.SessionAuthResult;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.Pairs.Pair;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PersistenceHelper{

    private PersistenceHelper(){}

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this nested class, and JVM
     * class initialisation makes that happen once.
     */
    private static class PersistenceHelpHolder {
        private final static PersistenceHelper INSTANCE = new PersistenceHelper();
    }

    /**
     * 获取实例对象
     */
    public final static PersistenceHelper getInstance() {
        return PersistenceHelpHolder.INSTANCE;
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so every put into these maps needs a
     * non-null key and value.
     */
    private Map<String, SessionAuthResult> mSessionAuthResultMap = new ConcurrentHashMap<>();
    private Map<String, String> strImageMap = new ConcurrentHashMap<>();
    private Map<String, QrCodeAuthResult> mQrCodeAuthResultMap = new  ConcurrentHashMap<>();


    /**
     * Returns null without caching anything when storage has no entry. Otherwise it caches the
     * object and takes its snapshot, so an unchanged entry is not rewritten by the next commit.
     */
    private QrCodeAuthResult loadCodeAuthResult(String userId, String cardId) {
        var key=ValidateUtil.makeKey(userId, cardId);
        var qrCodeAuthResult =AppDataStore.getQrCodeAuth(key);
        if (ValidateUtil.isNull(qrCodeAuthResult)) return null;
        mQrCodeAuthResultMap.put(key, qrCodeAuthResult);
        strImageMap.put(key, JsonUtil2.toJson(qrCodeAuthResult));
        return qrCodeAuthResult;
    }

    private void loadSessionAuthResult(String userId) {
        var sessionAuthResult=AppDataStore.getSessionAuth(userId);
        if (sessionAuthResult != null) {
            mSessionAuthResultMap.put(userId, sessionAuthResult);
            strImageMap.put(userId, JsonUtil2.toJson(sessionAuthResult));
        }
    }

    private static void log(String msg) {
        QrCodeSdkUtil.logDebug("PersistenceHelper: " + msg);
    }

    private void persistenceQrCodeAuthResult() {

        for (var entry : mQrCodeAuthResultMap.entrySet()) {
            String key = entry.getKey();
            // The value is read again instead of taken from the entry. If another thread removed
            // the key meanwhile, get returns null, the snapshot is dropped and null is passed to
            // saveQrCodeAuth.
            QrCodeAuthResult qrCodeAuthResult = mQrCodeAuthResultMap.get(key);
            if (qrCodeAuthResult == null) {
                mQrCodeAuthResultMap.remove(key);
                strImageMap.remove(key);
                qrCodeAuthResult = null;
            } else {
                var nowImage= JsonUtil2.toJson(qrCodeAuthResult);
                // Unchanged since the last load or save, so nothing is written.
                if (ValidateUtil.isEqual(nowImage, strImageMap.get(key))) continue;
                strImageMap.put(key, nowImage);
            }
            AppDataStore.saveQrCodeAuth(key, qrCodeAuthResult);
        }
    }

    private void persistenceSessionAuthResult() {
        // Same change detection as for QR code auth results: read again, drop on concurrent
        // removal, skip when the JSON equals the snapshot.
        for (var entry : mSessionAuthResultMap.entrySet()) {
            String key = entry.getKey();
            SessionAuthResult sessionAuthResult = mSessionAuthResultMap.get(key);
            if (sessionAuthResult == null) {
                mSessionAuthResultMap.remove(key);
                strImageMap.remove(key);
                sessionAuthResult = null;
            } else {
                final var newImage = JsonUtil2.toJson(sessionAuthResult);
                if (ValidateUtil.isEqual(newImage, strImageMap.get(key))) continue;
                strImageMap.put(key, newImage);
            }

            AppDataStore.saveSessionAuth(key, sessionAuthResult);
        }
    }

    /**
     * Empties the three in-memory maps first, then calls AppDataStore.clearAll and clearH5Flag.
     */
    public void clear() {

        log("clear all cache data!!!!");
        if (strImageMap != null) {
            strImageMap.clear();
        }
        if (mSessionAuthResultMap != null) {
            mSessionAuthResultMap.clear();
        }
        if (mQrCodeAuthResultMap!=null){
            mQrCodeAuthResultMap.clear();
        }
        AppDataStore.clearAll();
        AppDataStore.clearH5Flag();

    }

    /**
     * Session results are written before QR code auth results, and each one only if its JSON
     * changed.
     */
    public void commit() {

        persistenceSessionAuthResult();
        persistenceQrCodeAuthResult();
    }

    /**
     * Returns the cached instance itself, so a caller's changes are what commit later compares and
     * saves.
     */
    public QrCodeAuthResult getQrCodeAuthResult(String userId, String cardId) {

        QrCodeAuthResult qrcodeAuthResult = mQrCodeAuthResultMap.get(ValidateUtil.makeKey(userId, cardId));

        if (ValidateUtil.isNull(qrcodeAuthResult)) {

            qrcodeAuthResult = loadCodeAuthResult(userId, cardId);

        } 

        return qrcodeAuthResult;
    }

    public String getQrCodeRuleType(String userId, String cardId) {
        final var qrCodeAuthResult=getQrCodeAuthResult(userId,cardId);
        // Only the first certificate decides. No result or an empty cert list yields an empty
        // string.
        if (ValidateUtil.isNull(qrCodeAuthResult) || !ValidateUtil.notEmpty(qrCodeAuthResult.getCertList())) return "";

        return qrCodeAuthResult.getCertList().get(0).getRuleType();
    }

    public SessionAuthResult getSessionAuthResult(String userId) {

        // On a miss the map is read again after loading, so a key that storage lacks still returns
        // null.
        SessionAuthResult sessionAuthResult = mSessionAuthResultMap.get(userId);

        if (ValidateUtil.isNull(sessionAuthResult)) {
            loadSessionAuthResult(userId);
        }

        return mSessionAuthResultMap.get(userId);
    }

    /**
     * Takes no snapshot, so commit compares this entry against whatever snapshot the key already
     * has. A null qrCodeAuthResult makes the put throw NullPointerException.
     */
    public void setQrCodeAuthResult(String userId, String cardId, QrCodeAuthResult qrCodeAuthResult) {
        final var key=ValidateUtil.makeKey(userId, cardId);
        mQrCodeAuthResultMap.put(key, qrCodeAuthResult);
    }

    /**
     * An empty user id is ignored. A null result removes the entry from memory only, so storage
     * keeps it and the next getSessionAuthResult reloads it. Returns this for chaining.
     */
    public PersistenceHelper setSessionAuthResult(String userId, SessionAuthResult sessionAuthResult) {

        if (ValidateUtil.notEmpty(userId)) {
            if (sessionAuthResult != null) {
                mSessionAuthResultMap.put(userId, sessionAuthResult);
            } else {
                mSessionAuthResultMap.remove(userId);
            }
        }

        return this;
    }


    public Pair<Boolean, String> syncQrCodeRule(String userId, String cardId, QrCodeRuleResult ruleResult) {


        if (ValidateUtil.isNull(ruleResult))
            return new Pair<>(false, "[syncQrCodeRule] ruleResult is null");

        var qrCodeAuthResult= getQrCodeAuthResult(userId, cardId);
        if (ValidateUtil.isNull(qrCodeAuthResult)) return new Pair<>(false, "[syncQrCodeRule] _QrCodeAuthResult is null");

        // The refresh time is copied before the list checks below. A call that then returns false
        // may still have changed the cached result, which a later commit would save.
        if (ValidateUtil.notEmpty(ruleResult.getRuleRefreshTime())) {
            qrCodeAuthResult.setRuleRefreshTime(ruleResult.getRuleRefreshTime());
        }
        if (!ValidateUtil.notEmpty(qrCodeAuthResult.getCertList()) || !ValidateUtil.notEmpty(ruleResult.getRuleInfos())) {
            return new Pair<>(false, "[syncQrCodeRule] CertList or RuleInfos is empty!");
        }

        // Only the first rule and the first certificate are paired.
        QrCodeRuleResult.RuleInfo _RuleInfo = ruleResult.getRuleInfos().get(0);
        CertInfo _CertInfo = qrCodeAuthResult.getCertList().get(0);

        if (ValidateUtil.isNull(_CertInfo)) {
            return new Pair<>(false, "[syncQrCodeRule] _CertInfo is null");
        }

        if (ValidateUtil.isNull(_RuleInfo))
            return new Pair<>(false, "[syncQrCodeRule] _RuleInfo is null");

        // Rules for a different service scope are refused before any certificate field changes.
        if (!ValidateUtil.isEqual(_CertInfo.getServiceScope(), _RuleInfo.getServiceScope())) {
            return new Pair<>(false, "[syncQrCodeRule] ServiceScope is different");
        }

        _CertInfo.setRuleType(_RuleInfo.getRuleType());
        _CertInfo.setBackwardTimeOffset(_RuleInfo.getBackwardTimeOffset());
        _CertInfo.setForwardTimeOffset(_RuleInfo.getForwardTimeOffset());
        _CertInfo.setMaxGenCount(_RuleInfo.getMaxGenCount());
        _CertInfo.setTerminalTime(_RuleInfo.getTerminalTime());
        _CertInfo.setExpiresIn(_RuleInfo.getExpiresIn());
        _CertInfo.setServiceScope(_RuleInfo.getServiceScope());
        _CertInfo.setVoucherScanInterval(_RuleInfo.getVoucherScanInterval());
        _CertInfo.setPaymentLimit(_RuleInfo.getPaymentLimit());
        _CertInfo.setCustomData(_RuleInfo.getCustomData());
        _CertInfo.setCriterionScript(_RuleInfo.getCriterionScript());
        _CertInfo.setCityId(_RuleInfo.getCityId());
        // The create timestamp and the stored generation count for this user and card are reset
        // before commit writes the changed result.
        _CertInfo.updateCreateTimeStamp();
        AppDataStore.resetQrCodeGenCount(userId, cardId);

        commit();
        return new Pair<>(true, "[syncQrCodeRule] success!");
    }

    public boolean updateUserSecret(String userId, String cardId, CertInfo certInfo) {

        var qrCodeAuthResult = getQrCodeAuthResult(userId, cardId);
        if (ValidateUtil.isNull(qrCodeAuthResult)) return false;
        // The whole cert list is replaced by a one-element list holding the given certificate, so
        // any other certificates are dropped.
        var clist = new ArrayList<CertInfo>();
        clist.add(certInfo);
        qrCodeAuthResult.setCertList(clist);
        commit();
        return true;

    }
}
