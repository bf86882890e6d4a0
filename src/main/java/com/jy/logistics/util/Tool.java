/*
 * Two map helpers with no shared state: a check that the GPS location provider is enabled, and a
 * step table that turns a map scale into a zoom level.
 */
package com.jy.logistics.util;

import android.content.Context;
import android.location.LocationManager;

public class Tool {
	
	/**
	 * 检测是否打开了GPS
	 */
	public final static boolean isOPenGPS(final Context context) {       
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);        
		// Tests only the GPS provider, so this returns false even when network-based location is
		// on.
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);    
	}
	
	/**
	 * 将地图缩放的比例尺转换成地图缩放级别
	 * @param scale 比例尺
	 * @return 地图缩放级别
	 */
	public static int scale2Zoom(final int scale) {
		// Each bound is inclusive and checked in ascending order, so 300 passes 200 but not 500
		// and gets 14. Anything 10 or less, including zero and negatives, gets 19, and anything
		// over 1000000 gets 2.
		if (scale <= 10) {
			return 19;
		} else if (scale <= 25) {
			return 18;
		} else if (scale <= 50) {
			return 17;
		} else if (scale <= 100) {
			return 16;
		} else if (scale <= 200) {
			return 15;
		} else if (scale <= 500) {
			return 14;
		} else if (scale <= 1000) {
			return 13;
		} else if (scale <= 2000) {
			return 12;
		} else if (scale <= 5000) {
			return 11;
		} else if (scale <= 10000) {
			return 10;
		} else if (scale <= 20000) {
			return 9;
		} else if (scale <= 30000) {
			return 8;
		} else if (scale <= 50000) {
			return 7;
		} else if (scale <= 100000) {
			return 6;
		} else if (scale <= 200000) {
			return 5;
		} else if (scale <= 500000) {
			return 4;
		} else if (scale <= 1000000) {
			return 3;
		} else {
			return 2;
		}
	}
	

}
