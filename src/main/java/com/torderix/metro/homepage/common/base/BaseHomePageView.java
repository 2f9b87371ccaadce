package com.torderix.metro.homepage.common.base;

/**
 * The view side of the home page contracts. Home page views are fragments and plain widgets alike,
 * so nothing beyond the contracts' own methods is asked of them.
 */
public interface BaseHomePageView {
}
