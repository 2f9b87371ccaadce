/*
 * Mutable data holder for one tab in the main tab bar. It carries the router name and address, the
 * selected and unselected icon addresses and colors as strings, the int resource ids of fallback
 * icons, a switchName, and whether the tab is drawn large. MainTabManager builds instances from
 * server data and merges fallback icons and size into them from instances built from local
 * TabConfig entries.
 */
package com.torderix.metro.tabindicator;

import android.content.Context;

public class TabBean {
    private String switchName;
    private String routerName;
    private String routerUrl;
    private String iconSel;
    private String iconUnsel;
    private String colorSel;
    private String colorUnsel;
    /**
     * Resource ids of the local icons; 0 unless set by the TabConfig constructor or by
     * MainTabManager.getTabs.
     */
    private int defaultIconSel;
    private int defaultIconUnsel;
    private boolean isBig;

    public TabBean() {
    }

    /**
     * Leaves both default icon ids at 0; MainTabManager.getTabs fills them in for stored tabs.
     */
    public TabBean(String switchName, String routerName, String routerUrl, String iconSel, String iconUnsel, String colorSel, String colorUnsel,boolean isBig) {
        this.switchName = switchName;
        this.routerName = routerName;
        this.routerUrl = routerUrl;
        this.iconSel = iconSel;
        this.iconUnsel = iconUnsel;
        this.colorSel = colorSel;
        this.colorUnsel = colorUnsel;
        this.isBig = isBig;
    }

    public TabBean(Context context, TabConfig.TabData tabData,int sel, int unsel){
        this(tabData.getSwicthName(), tabData.getRouterName(), tabData.getRouterUrl(),
                String.format("res://%1$s/%2$s", context.getPackageName(), sel),
                String.format("res://%1$s/%2$s", context.getPackageName(), unsel),
                tabData.getColorSel(), tabData.getColorUnsel(),tabData.isBig());
        this.defaultIconSel = sel;
        this.defaultIconUnsel = unsel;
    }

    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public String getRouterName() {
        return routerName;
    }

    public void setRouterName(String routerName) {
        this.routerName = routerName;
    }

    public String getRouterUrl() {
        return routerUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.routerUrl = routerUrl;
    }


    public String getIconSel() {
        return iconSel;
    }

    public void setIconSel(String iconSel) {
        this.iconSel = iconSel;
    }

    public String getIconUnsel() {
        return iconUnsel;
    }

    public void setIconUnsel(String iconUnsel) {
        this.iconUnsel = iconUnsel;
    }

    public int getDefaultIconSel() {
        return defaultIconSel;
    }

    public void setDefaultIconSel(int defaultIconSel) {
        this.defaultIconSel = defaultIconSel;
    }

    public int getDefaultIconUnsel() {
        return defaultIconUnsel;
    }

    public void setDefaultIconUnsel(int defaultIconUnsel) {
        this.defaultIconUnsel = defaultIconUnsel;
    }

    public String getColorSel() {
        return colorSel;
    }

    public void setColorSel(String colorSel) {
        this.colorSel = colorSel;
    }

    public String getColorUnsel() {
        return colorUnsel;
    }

    public void setColorUnsel(String colorUnsel) {
        this.colorUnsel = colorUnsel;
    }

    public boolean isBig() {
        return isBig;
    }

    public void setBig(boolean big) {
        isBig = big;
    }
}
