/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.torderix.metro.city.entity;

public class SupportCityBasResult {
}
