package com.torderix.metro.tabindicator;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The local tab setup of one city, as read by TabConfigUtil from the tab config asset. City 0
 * holds the tabs used by every city without an entry of its own.
 */
public class TabConfig {
    @SerializedName("cityId")
    private int cityId;
    @SerializedName("tabs")
    private List<TabData> tabs;

    public int getCityId() {
        return cityId;
    }

    public List<TabData> getTabs() {
        return tabs;
    }

    /**
     * One tab: its switch name (posted on tab switches), title, route and the resource names of
     * its two icons, with the title colours for both states.
     */
    public static class TabData {
        @SerializedName("switchName")
        private String swicthName;
        @SerializedName("routerName")
        private String routerName;
        @SerializedName("routerUrl")
        private String routerUrl;
        @SerializedName("iconSel")
        private String iconSel;
        @SerializedName("iconUnsel")
        private String iconUnsel;
        @SerializedName("colorSel")
        private String colorSel;
        @SerializedName("colorUnsel")
        private String colorUnsel;
        @SerializedName("isBig")
        private boolean isBig;

        public String getSwicthName() {
            return swicthName;
        }

        public String getRouterName() {
            return routerName;
        }

        public String getRouterUrl() {
            return routerUrl;
        }

        public String getIconSel() {
            return iconSel;
        }

        public String getIconUnsel() {
            return iconUnsel;
        }

        public String getColorSel() {
            return colorSel;
        }

        public String getColorUnsel() {
            return colorUnsel;
        }

        public boolean isBig() {
            return isBig;
        }
    }
}
