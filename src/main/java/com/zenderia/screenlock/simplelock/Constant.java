package com.zenderia.screenlock.simplelock;

public class Constant {
	/**
	 * Each Of these fixed is to be used to make Rectangle Region of the Icon.
	 */
	public static final int FIXED_X_MARGIN=7;
	public static final int FIXED_Y_MARGIN=10;
	
	/**
	 * Each of this String tell which image to be set  on back ground
	 */
	public static final String DEFAULT_IMAGE="defaultbg";
	
	public static final String SHARED_PREFERENCE_NAME="ScreenLockSharedPreference";
	
	/**
	 * Shared preference  name  which stores image path  
	 */
	public static final String IMAGE_PATH="imagepath";
	
	/**
	 * Preference name to store and get  background Image
	 */
	public static final String BLACK_WOODEN_WALL = "Black Wooden Wall";
	/**
	 * Display names of the selectable background images.
	 */
	public static final String BROWN_WOODEN_WALL = "Brown Wooden Wall";
	public static final String GRADIENT_CENTRE_GLOW = "Gradient Centre Glow";
	public static final String GRADIENT_GREEN_ORANGE = "Gradient Green Orange";
	public static final String DEEP_INSIDE_BLUE_WATER = "Deep Blue Sea Water";
	public static final String BLUE_SEA_BACKGROUND = "Blue Sea Rise";
}
