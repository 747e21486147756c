/*
 * Shared statics: fire-circle and pad geometry in 800x480 design units, which TouchControlView
 * divides by the screen scale, plus score and music state.
 */
package com.zalrovex.Tank;

public final class GameState 
  {
	public  static float fireCenterX = 725;
	public  static float fireCenterY = 375;
	public  static float fireRadius = 80;
	public       static float padCenter = 50;
	public    static float padSpare = 50;
	public       static float padRadius = 50; // radius of control pad
	
	public static int maxScore = 0;
	public   static int lastScore = 0;
	public   static boolean musicOn = true;
	
	/**
	 * 0 marks a free slot; 1 and 2 are logical finger slots, not Android pointer ids.
	 */
	public static int touchIdle = 0;
	public static int touchActive = 1;
	public static int touchSecondary = 2;
	
	public static String lastMessage = "";
	

}
