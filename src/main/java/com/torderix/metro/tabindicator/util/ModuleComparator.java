package com.torderix.metro.tabindicator.util;

import com.torderix.metro.basebiz.api.entity.ModuleInfo;

import java.util.Comparator;

/**
 * Orders modules by their module code, so a menu keeps the same order however it was collected.
 */
public class ModuleComparator implements Comparator<ModuleInfo> {

    @Override
    public int compare(ModuleInfo o1, ModuleInfo o2) {
        String c1 = o1.getModule_code() == null ? "" : o1.getModule_code();
        String c2 = o2.getModule_code() == null ? "" : o2.getModule_code();
        return c1.compareTo(c2);
    }
}
