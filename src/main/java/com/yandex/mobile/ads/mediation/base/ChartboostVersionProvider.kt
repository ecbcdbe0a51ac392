/*
 * Declares ChartboostVersionProvider, an internal class with no members.
 */
package com.yandex.mobile.ads.mediation.base

internal class ChartboostVersionProvider
