package com.zenderia.screenlock.simplelock;

import android.util.Log;

/**
 * Singleton that turns a display size and icon width into relative animation targets for the left,
 * right and upper ends, and keeps the matching absolute positions that the drag hit checks read.
 */
public class AnimationPosition {
	private static final String TAG=AnimationPosition.class.getSimpleName();
	private static AnimationPosition animationposition=null;
	private int displaywidth=0;
	private int displayheight=0;
	private Position icon_position=null;
	Position absolute_left_end_position =null;
	Position absolute_right_end_position =null;
	Position absolute_upper_end_position =null;
	private int icon_Width_Fixed=0;
	
	private AnimationPosition(int displaywidth, int displayheight,int iconwidth) {
		super();
		this.displaywidth = displaywidth;
		this.displayheight = displayheight;	
		this.icon_Width_Fixed=iconwidth;
		Log.d(TAG,"Display W * H  :" + displaywidth + "," + displayheight); 
	}
	
	/**
	 * Only the first call's sizes are used; later calls return the existing instance and ignore
	 * their arguments. Creation is not synchronized.
	 */
	public static AnimationPosition getInstance(int dispWidth,int dispHeight,int iconwidth){		
		if(animationposition==null)
			return animationposition=new AnimationPosition(dispWidth, dispHeight,iconwidth);
		else
			return animationposition;
	}

	/**
	 * Gets x and y position to animate if  the current position  of the icon is X and Y
	 * Current Position  of   icon is  Ps (x, y)
	 */
	
	public Position getLeftEndAnimationPosition(Position iconposition,int iconWidth){
		
		
		int left_X_pos=0;
		int left_Y_pos=0;
		if( iconWidth ==0)
			this.icon_Width_Fixed=iconWidth;
		
		/**
		 *  On  left  corner the  icon  should  lie  in the  left  end corner .
		 *  We  should  send  -(1/2 width +  screen width/4) on  X-axis .
		 *  So  that  only  small portion of  icon  will  be  visible at  the  left corner end .   
		 */
		left_X_pos =( displaywidth/4 +iconWidth/2 )*-1;
		Log.d("LeftEnd", "x Pos :" + left_X_pos);
		Log.d("LeftEnd", "icon pos x :" + iconposition.x);		
		/**
		 *  y_position  should  remains  same .  which  is  equal  to current  position of icon
		 */
		left_Y_pos=iconposition.y;
		Log.d(TAG,"Left Pos:" + left_X_pos + "," + +left_Y_pos);
		Log.d(TAG, "Absolute Left :"  + (left_X_pos + (displaywidth/2)) + ", " +left_Y_pos  );
		
		/**
		 * This  is  the  left end  position icon ;
		 * When   its icon's position move to this 2D Point :  -(1/2 width icon +  screen width/4) and  Y axis will remains same . Icon will lie on  the left corner
		 */
		absolute_left_end_position=new Position(left_X_pos + (displaywidth/2), left_Y_pos);
		return new Position(left_X_pos,left_Y_pos);
		
	}
	public Position getRightEndAnimationPosition(Position iconposition,int iconWidth){

		
		int right_X_pos=0;
		int right_Y_pos=0;

		// Mirror of the left end with a positive shift. Display width 480 and icon width 100 give
		// 170, and absolute x 170 + 240 = 410.
		right_X_pos =( displaywidth/4 +iconWidth/2 );
		Log.d("RightEnd", "x Pos :" + right_X_pos);
		Log.d("RightEnd", "icon pos x :" + iconposition.x);		

		right_Y_pos=iconposition.y;
		Log.d(TAG,"Right Pos:" + right_X_pos + "," + +right_Y_pos);
		Log.d(TAG, "Absolute Right :"  + (right_X_pos + (displaywidth/2)) + ", " +right_Y_pos  );
		Log.d(TAG, " **Check Right "  + (right_X_pos ));
		Log.d(TAG, " **Check Absolute Right  Previous:"  + right_X_pos +((displaywidth/2)-icon_Width_Fixed));
		Log.d(TAG, " **Check Absolute Right :"  + right_X_pos + (displaywidth/2));

		absolute_right_end_position=new Position(right_X_pos + (displaywidth/2), right_Y_pos);
		return new Position(right_X_pos,right_Y_pos);
	}
	
	public Position getUpperEndAnimationPosition(Position iconposition,int iconWidth){
		
		/**
		 * Keeps the X position of the icon as  it is, but
		 *  adjusts the Y position upwards by (screen width/4 + 1/2 icon width).
		 *  The absolute upper end position is  dependent  upon  displayheight-current y position of the  icon .
		 */
		
		int x_pos=iconposition.x;
		// The upward shift is based on display width, not height, so it matches the left and right
		// shifts.
		int y_pos=( displaywidth/4 +iconWidth/2 )*-1;
		// The stored absolute y works out to iconposition.y + y_pos. Example: height 800, icon y
		// 600 and y_pos -170 give -200 - 170 = -370, and 800 - 370 = 430.
		int abs_y_pos=((displayheight-iconposition.y)*-1)+y_pos;
		Log.d("UpperEnd", "y Pos :" + x_pos);
		Log.d("UpperEnd", "icon pos y :" + iconposition.y);
		Log.d(TAG,"Upper Pos:" + x_pos + "," + y_pos);
		Log.d(TAG, "Absolute Upper End :"  + x_pos + ", " +(displayheight+abs_y_pos)  );
		absolute_upper_end_position=new Position(x_pos,displayheight+abs_y_pos );
		
		return new Position(x_pos, y_pos);
	}
	
	/**
	 * Each absolute getter returns null until its matching get...AnimationPosition method has run.
	 */
	public Position getAbsoluteLeftEndPosition(){
		return absolute_left_end_position;
	}
	
	public Position getAbsoluteRightEndPosition(){
		return absolute_right_end_position;
	}
	
	public Position getAbsoluteUpperEndPosition(){
		return absolute_upper_end_position;
	}
	
	/**
	 * A hit means the point lies in an icon-width box at the absolute left end, trimmed by
	 * FIXED_X_MARGIN on the right and FIXED_Y_MARGIN on top. This throws NullPointerException if
	 * the left end was never computed.
	 */
	public boolean checkIfDragsToLeftCorner(int xpos,int ypos){
		/**
		 *  This  common  boolean method will  check  if  user drags the icon to  left  corner
		 *  display position such  that the  icon is  remains in that  icon will hit .
		 */
		boolean isHit=false;
	
		Log.d("AnimationPosition", "Inside  checks  if  drag to left  corner Position");
		Log.d("AnimationPosition", "x Pos :" + xpos + ", ypos :" + ypos);
		Log.d("AnimationPosition", " Absolute Range X Ps :" + (absolute_left_end_position.x) + " x+ width ps :" + (absolute_left_end_position.x+icon_Width_Fixed));
		Log.d("AnimationPosition", "icon width :" + icon_Width_Fixed);
		Log.d("AnimationPosition", "Absolute Range Y Ps :" + (absolute_left_end_position.y) + " , y+ width ps :" + (absolute_left_end_position.y+icon_Width_Fixed));
	
	  	if((xpos > (absolute_left_end_position.x)) && 
			(xpos < (absolute_left_end_position.x+ icon_Width_Fixed -Constant.FIXED_X_MARGIN)) &&  /* Adjusting  because the icon  will  have   blank  space*/
			(ypos > (absolute_left_end_position.y+Constant.FIXED_Y_MARGIN)) &&
			(ypos < (absolute_left_end_position.y + icon_Width_Fixed))
		){
			Log.d("AnimationPosition", "***Left Hits this time "+ " at x and y :" +xpos+ ", ypos :"+ypos);
			isHit=true;
	}
	return isHit;
}
	
/**
 * This tests the icon centre (xpos + half width) instead of its left edge and shifts y by a
 * quarter width. The x margin trims the left side of the box here.
 */
public boolean checkIfDragsToRightCorner(int xpos,int ypos){
		
		boolean isHit=false;
	
		Log.d("AnimationPosition", "Inside  checks  if  drag to Right  corner Position");
		Log.d("AnimationPosition", "  move x Pos :" + xpos + ", move y pos :" + ypos);
		Log.d("AnimationPosition", " Absolute Range  X Ps :" + (absolute_right_end_position.x) + " x+ width ps :" + (absolute_right_end_position.x+icon_Width_Fixed));
		Log.d("AnimationPosition", "icon width :" + icon_Width_Fixed);
		Log.d("AnimationPosition", " Absolute Range Y Ps :" + (absolute_left_end_position.y) + " , y+ width ps :" + (absolute_left_end_position.y+icon_Width_Fixed));
	
	  	if((icon_Width_Fixed/2 + xpos) > (absolute_right_end_position.x+Constant.FIXED_X_MARGIN) && 
	  		  	(icon_Width_Fixed/2 + xpos) < (absolute_right_end_position.x+ icon_Width_Fixed )  &&  /* Adjusting  because the icon  will  have blank  space*/
	  		  	(icon_Width_Fixed/4 + ypos) > (absolute_right_end_position.y+Constant.FIXED_Y_MARGIN) &&
			(ypos < (absolute_right_end_position.y + icon_Width_Fixed))
		){
			Log.d("AnimationPosition", "*** Right Hits this time "+ " at x and y :" +xpos+ ", ypos :"+ypos);
			isHit=true;
	}
	return isHit;
}
	
	public boolean checkIfDragsToUpperCorner(int xpos,int ypos){
		
		boolean isHit=false;
	
		Log.d("AnimationPosition", "Inside  checks  if  drag to Upper End Position");
		Log.d("AnimationPosition", "x Pos :" + xpos + ", ypos :" + ypos);
		Log.d("AnimationPosition", " Absolute Range X Ps :" + (absolute_upper_end_position.x) + " x+ width ps :" + (absolute_upper_end_position.x+icon_Width_Fixed));
		Log.d("AnimationPosition", "icon width :" + icon_Width_Fixed);
		Log.d("AnimationPosition", "Absolute Range  Y Ps :" + (absolute_upper_end_position.y) + " , y+ width ps :" + (absolute_upper_end_position.y+icon_Width_Fixed));
	
	  	// Unlike the left and right checks, the lower bounds are inclusive and no margins are
	  	// applied.
	  	if((xpos) >= (absolute_upper_end_position.x) && 
	  		  	(xpos) < (absolute_upper_end_position.x+ icon_Width_Fixed )  &&
	  		  	(ypos) >= (absolute_upper_end_position.y)  &&
			(ypos < (absolute_upper_end_position.y + icon_Width_Fixed))
		){
			Log.d("AnimationPosition", "*** Upper End  Hits this time "+ " at x and y :" +xpos+ ", ypos :"+ypos);
			isHit=true;
	}
	return isHit;
}
	
}
