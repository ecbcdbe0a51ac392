/*
 * Declares a final class that has no fields, methods or state.
 */
package com.yandex.mobile.ads.mediation.base;

public final class cbi {}
