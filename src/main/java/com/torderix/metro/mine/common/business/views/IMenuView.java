package com.torderix.metro.mine.common.business.views;

/**
 * One row of the "Mine" menu, as the presenter hands it to the list.
 */
public interface IMenuView {

    String getIconUrl();

    String getTitle();

    boolean isShowRedDot();

    /**
     * The address the row opens.
     */
    String getModuleUrl();

    String getModuleCode();

    /**
     * Rows of the same template are grouped; a template change puts a wider gap between rows.
     */
    String getModuleTemplate();
}
