package com.torderix.msx.uiwidget.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts menu items into the order a menu type lays them out in.
 */
public class MenuTransformer {

    private static final int COLUMNS_PER_PAGE = 5;
    private static final int ROWS = 2;

    /**
     * Types 0 and 1 keep the order. Type 2 with more than five items is shown by a two-row grid
     * that fills column by column, so the items are regrouped into pages of ten that read row by
     * row: the first five of a page go in the top row, the next five below them. A short bottom
     * row is padded with nulls, which the binders show as empty cells. For example 7 items a..g
     * give a,f, b,g, c,null, d,null, e,null.
     */
    public static <T> List<T> transform(List<T> menus, int menuType) {
        List<T> result = new ArrayList<>();
        if (menus == null) {
            return result;
        }
        if (menuType != 2 || menus.size() <= COLUMNS_PER_PAGE) {
            result.addAll(menus);
            return result;
        }
        int pageSize = COLUMNS_PER_PAGE * ROWS;
        for (int pageStart = 0; pageStart < menus.size(); pageStart += pageSize) {
            int pageCount = Math.min(pageSize, menus.size() - pageStart);
            int columns = Math.min(COLUMNS_PER_PAGE, pageCount);
            for (int column = 0; column < columns; column++) {
                result.add(menus.get(pageStart + column));
                int lower = column + columns;
                result.add(lower < pageCount ? menus.get(pageStart + lower) : null);
            }
        }
        return result;
    }
}
