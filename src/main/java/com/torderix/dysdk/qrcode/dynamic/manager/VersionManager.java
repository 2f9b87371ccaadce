/*
 * Keeps a process-wide queue of bundle versions and picks which one to run. load runs once from
 * status 0: it fills the queue from BundleManager's bundles and sets status to 2, or to -1 when
 * none were found. addModule reads a module's version from its loader directory, raises newest and
 * fallback when that version is higher, and re-sorts the queue into ascending order.
 * findLatestValid and findNextValid throw unless status is 2; otherwise they walk the queue
 * backwards to a version whose isValid holds and record it as selected.
 */
package com.torderix.dysdk.qrcode.dynamic.manager;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.bundle.BundleManager;
import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.dynamic.util.LinkedHistory;
import com.torderix.dysdk.qrcode.dynamic.util.VersionUtils;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用来存储当前有的版本，版本排序，
 * 得到自动回滚的版本路径
 */
public class VersionManager {

    /**
     * 当前的状态和运行加载的路径
     */
    private Version selected;
    /**
     * 静默回滚
     */
    private Version fallback;
    /**
     * 当前最新的版本的路径
     */
    private Version newest;

    /**
     * Written only by load. addModule changes the queue but never this value.
     */
    private int status = 0;// 0 init 1 loading 2 loaded -1 invalid

    private Set<Version> versions = new HashSet<Version>();
    /**
     * Sorted by sortVersions after each addModule. load appends bundles in BundleManager's order
     * without sorting.
     */
    private LinkedHistory<Version> versionQueue = new LinkedHistory<Version>();

    private VersionManager() {

    }

    /**
     * 按版本之间的比较规则排序
     */
    public static synchronized void sortVersions(LinkedHistory<Version> datas) {
        if (ValidateUtil.isNull(datas)) {
            return;
        }
        if (datas.isEmpty()) {
            return;
        }
        // Drains the queue into a list, copies it to an array, sorts it by Version.compareTo and
        // appends the result back, so the same queue object ends up ascending; for example, 1.2,
        // 1.0, 1.1 becomes 1.0, 1.1, 1.2. Arrays.sort on objects is stable, so equal versions keep
        // their relative order. The lock is the class object, which addModule and the walks do not
        // take.
        Version version = null;
        List<Version> sortDatas = new ArrayList<Version>();
        while (!datas.isEmpty()) {
            version = datas.getFirst();
            sortDatas.add(version);
            datas.removeFirst();
        }
        Version[] dataArray = new Version[sortDatas.size()];
        for (int i = 0; i < sortDatas.size(); i++) {
            dataArray[i] = sortDatas.get(i);
        }

        Arrays.sort(dataArray); // sort by compareVersion

        for (int i = 0; i < dataArray.length; i++) {
            datas.add(dataArray[i]);
        }
    }

    /**
     * 加载模块在本地已有的版本
     */
    public static Version loadVersion(Module module) {
        if (ValidateUtil.isNull(module)) {
            return null;
        }
        // Returns whatever BundleManager finds in the module's loader directory. addModule treats
        // a null result as nothing to add.
        return BundleManager.loadFromDir(ModuleType.getLoaderDirPath(module));
    }


    /**
     * Holder is initialised on the first call here, and the JVM runs that initialisation once, so
     * every caller shares one instance.
     */
    public static final VersionManager getInstance() {
        return Holder.INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void addModule(Module module) {
        Version version = loadVersion(module);
        if (ValidateUtil.isNull(version)) {
            return;
        }

        // A higher version replaces newest, and while newest is still null the first loaded
        // version takes it. If compareVersion throws, the trace is printed and newest stays as it
        // was.
        try {
            if (ValidateUtil.isNull(getNewest())
                    || VersionUtils.compareVersion(version.getVersion(), getNewest().getVersion()) > 0) { // 新的Version大
                setNewest(version);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // fallback follows the same rule as newest: it takes the first version, then any higher
        // one.
        if (ValidateUtil.isNull(getFallback())) {
            setFallback(version);
        } else {
            try {
                if (VersionUtils.compareVersion(version.getVersion(), getFallback().getVersion()) > 0) {
                    setFallback(version);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The new version is appended and the whole queue is re-sorted, so getLast gives
        // findLatestValid the highest version.
        versionQueue.add(version);
        sortVersions(versionQueue);
    }

    public void setSelected(Version selected) {
        this.selected = selected;
    }

    public void setFallback(Version fallback) {
        this.fallback = fallback;
    }

    public Version getSelected() {
        return selected;
    }

    public void setNewest(Version newest) {
        this.newest = newest;
    }

    public Version getFallback() {
        return fallback;
    }

    public Version findNextValid(Version invalidVersion) {
        // The walks need a loaded queue. Calling before load, or after a load that found no
        // bundles, throws IllegalStateException.
        if (getStatus() == 2) {

        } else {
            throw new IllegalStateException("VersionManager status error, status: " + getStatus());
        }

        Version previous = null;
        try {
            // Starts from what getPrevious returns for the invalid version. With the sorted queue
            // 1.0, 1.1, 1.2 and 1.2 invalid, it checks 1.1, then 1.0 if 1.1 fails isValid. An
            // exception from getPrevious clears selected and returns null.
            previous = versionQueue.getPrevious(invalidVersion);// 在store中拿的上一个是不是有效
        } catch (Exception e) {
            String message = e.getMessage();
            selected = null;
            return null;
        }
        while (previous != null) {
            if (!previous.isValid()) {
                try {
                    previous = versionQueue.getPrevious(previous);
                } catch (Exception e) {
                    String message = e.getMessage();
                    selected = null;
                    return null;
                }
            } else {
                selected = previous;
                break;
            }
        }

        // Reached either on a valid find or when the walk runs out. In the second case previous is
        // null, so selected is cleared and null is returned.
        selected = previous;
        return selected;
    }

    public Version getNewest() {
        return newest;
    }

    public Version findLatestValid() {
        if (getStatus() == 2) {

        } else {
            throw new IllegalStateException("VersionManager status error, status: " + getStatus());
        }

        // Walks from the last, highest entry down to the first valid one. If the walk ends without
        // a valid entry, selected is left as it was and that value is returned.
        Version last = versionQueue.getLast();
        while (last != null) {
            if (!last.isValid()) {
                try {
                    last = versionQueue.getPrevious(last);
                } catch (Exception e) {
                    String message = e.getMessage();
                    selected = null;
                    return null;
                }
            } else {
                selected = last;
                break;
            }
        }

        return selected;
    }

    public void load() {
        // Only the first call from status 0 does any work. Later calls return at once, even after
        // a -1 result.
        if (status == 0) {
            status = 1;
            BundleManager bundleManager = BundleManager.getInstance();
            java.util.ArrayList<Version> versions = bundleManager.getBundles();
            for (int i = 0; i < versions.size(); i++) {
                versionQueue.add(versions.get(i));
            }

            status = versionQueue.isEmpty() ? -1 : 2;

        }

    }

    private static final class Holder {
        private static final VersionManager INSTANCE = new VersionManager();
    }
}
