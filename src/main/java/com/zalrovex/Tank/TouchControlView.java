/*
 * Multi-touch input for the game screen, splitting raw touches into two logical slots. The
 * direction slot is taken left of x 634 and becomes RunSoundController angles and AimJoystick
 * frames; the fire slot is taken inside the fire circle and drives TickGuard. onTouchEvent
 * hit-tests the pause and ok buttons, then maps one- and two-pointer actions onto onPointerDown,
 * onPointerDrag and releasePointer, which share the slot fields. Design-unit positions from
 * GameState are divided by GameRuntime's screen scale so they can be compared with touch pixels.
 */
package com.zalrovex.Tank;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.a.a.game.GameScreen;
import com.a.a.game.RunSoundController;
import com.a.a.game.TickGuard;
import com.game.pageselect.AimJoystick;
import com.a.a.scene.SceneController;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.HualeActivity;
import com.zalrovex.lib.ui.SpriteView;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.platform.Storage;
import com.hlsdk.ad.IAd;

public final class TouchControlView extends View {
	
/**
 * Static, so every instance shares it, unlike secondaryTouch; it holds the direction slot's id or
 * touchIdle.
 */
public static int activeTouch = GameState.touchIdle;

private boolean pauseTouched = false;

private boolean attackTouched = false;

public TouchControlView(Context context) {
        super(context);
}

    /** Simple 2D Distance */
   private static float distance(float ax, float ay, float bx, float by){ 
      return (float) Math.sqrt((ax - bx) * (ax - bx) + (ay - by) * (ay - by));
   }

   /**
    * A touch inside the corner circle around (padCenter, padCenter) frees both slots and stops
    * both controllers. Otherwise a touch left of x 634 takes the direction slot if that slot is
    * free. Any other touch takes the fire slot, but only if it lands in the fire circle while that
    * slot is free.
    */
   private void onPointerDown(float x, float y, int pointerId) {
      float ax = x; float ay = y;

      float bx = 0; float by = 0;

      // With both scales at 0.5 the circle is centred at (100, 100) pixels with radius 100, so a
      // touch at (60, 90), about 41 away, resets both slots.
      if (distance(ax, ay, GameState.padCenter / GameRuntime.screenScaleX,
            GameState.padCenter / GameRuntime.screenScaleY) < GameState.padRadius / GameRuntime.screenScaleX) {
         activeTouch = GameState.touchIdle;
         RunSoundController.deactivate();
         secondaryTouch = GameState.touchIdle;
         TickGuard.deactivate();
         return;
      }

      // A second finger left of 634 while the direction slot is busy drops to the fire branch
      // below.
      if (x < 634 && activeTouch == GameState.touchIdle) {

         AimJoystick.setTouchPosition(x, y);

         // The axis with the larger offset picks the direction. At scale 1, a touch at (100, 250)
         // gives bx 0 and by -83, so by*by > bx*bx with by < 0: up, angle 0, frame 1.
         bx = x - padCenterX; by = y - padCenterY;
         activeTouch = pointerId;

         // direction: 1 up, 2 right, 3 down, 4 left
         if (by < 0 && by * by > bx * bx)
         {
            RunSoundController.obtain(0).activate();
            AimJoystick.setFrame((short) 1);
         }
         else if (by > 0 && by * by > bx * bx)
         {
        	RunSoundController.obtain(180).activate();
            AimJoystick.setFrame((short) 3);
         }
         else if (bx > 0 && by * by < bx * bx)
         {
            RunSoundController.obtain(90).activate();
            AimJoystick.setFrame((short) 2);
         }
         else
         {
            // Also reached on exact diagonals and at the centre, where bx*bx equals by*by: an
            // offset of (20, 20) gives left, 270.
            RunSoundController.obtain(270).activate();
            AimJoystick.setFrame((short) 4);
         }
      } else {

         ax = distance (x, y, GameState.fireCenterX / GameRuntime.screenScaleX,
               GameState.fireCenterY / GameRuntime.screenScaleY);
         
         // Runs after onTouchEvent's own ok-button test, so a fire-side touch overwrites any
         // attribute 2 that test set.
         if(SceneController.okButton!=null)
        	 ((SpriteView)SceneController.okButton.view).setAttribute((byte)4, new short[]{0});

         // At scales of 0.5 the fire circle is centred at (1450, 750) pixels with radius 160.
         if (ax < GameState.fireRadius / GameRuntime.screenScaleX && secondaryTouch == GameState.touchIdle) {
            secondaryTouch = pointerId;

            TickGuard.acquire().activate();
         }
      }
      
   }

   private int secondaryTouch = GameState.touchIdle;
   /**
    * Computed once from the scale at construction time, so a later resize does not move the pad
    * centre.
    */
   private float padCenterX = 100 / GameRuntime.screenScaleX;
   private float padCenterY = 333 / GameRuntime.screenScaleY;

   /**
    * Frees whichever slot holds the id, checking the direction slot first; an id held by neither
    * slot is ignored.
    */
   private void releasePointer(int pointerId) {
      if (activeTouch == pointerId) {
         activeTouch = GameState.touchIdle;
         RunSoundController.deactivate();
      } else if (secondaryTouch == pointerId) {
         secondaryTouch = GameState.touchIdle;
         TickGuard.deactivate();
      }
   }

   /**
    * Only a finger that already holds a slot is updated, so dragging into the pad or the circle
    * never claims one.
    */
   private void onPointerDrag(float x, float y, int pointerId) {

	  float bx = 0; float by = 0;
	   
      if (pointerId == activeTouch) {
         if (x > 634) {
            activeTouch = GameState.touchIdle;
            RunSoundController.deactivate();
         } else {
            AimJoystick.setTouchPosition(x,y);

            bx = x - padCenterX; by = y - padCenterY;
            if (by < 0 && by * by > bx * bx)
            {
               RunSoundController.obtain(0).activate();
               AimJoystick.setFrame((short) 1);
            }
            else if (by > 0 && by * by > bx * bx)
            {
               RunSoundController.obtain(180).activate();
               AimJoystick.setFrame((short) 3);
            }
            else if (bx > 0 && by * by < bx * bx)
            {
               RunSoundController.obtain(90).activate();
               AimJoystick.setFrame((short) 2);
            }
            else
            {
               RunSoundController.obtain(270).activate();
               AimJoystick.setFrame((short) 4);
            }
         }

      } else if (secondaryTouch == pointerId) {
         float ax = distance (x, y, GameState.fireCenterX / GameRuntime.screenScaleX,
               GameState.fireCenterY / GameRuntime.screenScaleY);
         
         if(SceneController.okButton!=null)
        	 ((SpriteView)SceneController.okButton.view).setAttribute((byte)4, new short[]{0});

         // Leaving the circle frees the slot, so sliding back in has no effect until a new finger
         // goes down.
         if (ax > GameState.fireRadius / GameRuntime.screenScaleX) {
            secondaryTouch = GameState.touchIdle;
            TickGuard.deactivate();
         } else {
            TickGuard.acquire().activate();
         }
      }
   }

   
/**
 * While there is no board or the game is paused, events go to the base View; otherwise every event
 * is consumed. The buttons are tested with the first pointer's coordinates, and only events with
 * one or two pointers reach the slot logic.
 */
@Override
public final boolean onTouchEvent(MotionEvent event) {
	
   double x = event.getX();
   double y = event.getY();
   
   if(GameScreen.instance == null || GameScreen.instance.board==null) 
   {
		return super.onTouchEvent(event);
   }
   
   if(GameScreen.isPaused())
   {
	   return super.onTouchEvent(event);
   }
   
   if(SceneController.pauseButton!=null)
   {
	   pauseTouched = GameScreen.containsPoint((int)x, (int)y, 
				SceneController.pauseButton.x / GameRuntime.screenScaleX, 
				SceneController.pauseButton.y / GameRuntime.screenScaleY, 
				SceneController.pauseButton.width / GameRuntime.screenScaleX, 
				SceneController.pauseButton.height / GameRuntime.screenScaleY);
	   // A hit flushes storage, shows an interstitial and opens the pause form, and the event
	   // still goes on to the slot logic.
	   if(pauseTouched && SceneController.pauseButton.isVisible())
	   {	   
			Storage.flush();
			
			HualeActivity.showInterstitial(IAd.AD_POS.GAME_PAUSE);
			
			FormManager.show(null, "pause");
	   }
   }
   
   if(SceneController.okButton!=null)
   {
	   attackTouched = GameScreen.containsPoint((int)x, (int)y, 
				SceneController.okButton.x / GameRuntime.screenScaleX, 
				SceneController.okButton.y / GameRuntime.screenScaleY, 
				SceneController.okButton.width / GameRuntime.screenScaleX, 
				SceneController.okButton.height / GameRuntime.screenScaleY);
	   if(attackTouched)
       {
   		        ((SpriteView)SceneController.okButton.view).setAttribute((byte)2, new short[]{1});
       }
       else
       {
    	   ((SpriteView)SceneController.okButton.view).setAttribute((byte)4, new short[]{0});
       }
   }

   if (event.getPointerCount() == 1) //contains the work done for single touch event
   {
      int action = event.getAction();

      switch (action) {
      case MotionEvent.ACTION_DOWN:
         // A fresh gesture clears stale slots before the finger is offered slot 1.
         activeTouch = GameState.touchIdle;
         secondaryTouch = GameState.touchIdle;
         onPointerDown(event.getX(), event.getY(), GameState.touchActive);
         break;
      case MotionEvent.ACTION_MOVE:
    	  
    	 // If the remaining finger holds slot 2, as after the first of two fingers is lifted, the
    	 // move is fed as slot 2 so that finger keeps its role.
    	 if(activeTouch==GameState.touchSecondary || secondaryTouch==GameState.touchSecondary)
    	 {
    		 int pointerIndex = event.getActionIndex();
    		 onPointerDrag(event.getX(pointerIndex), event.getY(pointerIndex), GameState.touchSecondary);
    	 }
    	 else
    	 {
    		 onPointerDrag(event.getX(), event.getY(), GameState.touchActive);
    	 }
         break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
         activeTouch = GameState.touchIdle;
         RunSoundController.deactivate();
         secondaryTouch = GameState.touchIdle;
         TickGuard.deactivate();
         break;
      case MotionEvent.ACTION_OUTSIDE: 
         break;
      }
   }
   else
   if (event.getPointerCount() == 2) //contains the work done for multi touch event - 2 points at a time
   {
      int action = event.getAction();
      int pointerIndex = event.getActionIndex();

      float curX; float curY;

      switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN://first finger down only
         break;
         
      case MotionEvent.ACTION_UP: // first finger lifted
         break;
         
      case MotionEvent.ACTION_POINTER_DOWN: // second finger down
         
         // A new finger is offered slot 1 if slot 2 is taken, otherwise slot 2; whether it gets
         // the slot depends on where it lands.
         if(activeTouch==GameState.touchSecondary || secondaryTouch==GameState.touchSecondary)
         {
			//while a touch is still active and new touch appears , do this for secondtouch
		 	float filteredX = event.getX(pointerIndex);
		 	float filteredY = event.getY(pointerIndex);

		 	onPointerDown(filteredX, filteredY, GameState.touchActive);
         }
         else
         {
        	//when previous touches are off, do this for first touch
        	float filteredX = event.getX(pointerIndex);
        	float filteredY = event.getY(pointerIndex);

        	onPointerDown(filteredX, filteredY, GameState.touchSecondary);

         }
         break;
         
      case MotionEvent.ACTION_POINTER_UP: // second finger lifted
         // Index 0 releases slot 1 and any other index releases slot 2.
         if( event.getActionIndex() == 0)
         {
        	releasePointer(GameState.touchActive);
         }
         else
         {
        	releasePointer(GameState.touchSecondary);
         }
         break;
         
      case MotionEvent.ACTION_MOVE: // a pointer was moved
         // As on POINTER_UP, index 0 holds touchActive and index 1 touchSecondary.
         if(activeTouch==GameState.touchActive || secondaryTouch==GameState.touchActive) {
            curX = event.getX(0);
            curY = event.getY(0);          
            onPointerDrag(curX, curY, GameState.touchActive);
         }
         if(activeTouch==GameState.touchSecondary || secondaryTouch==GameState.touchSecondary) {
            curX = event.getX(1);
            curY = event.getY(1);
            onPointerDrag(curX, curY, GameState.touchSecondary);
         }
         break;
      }
   }
   

   // Returning true keeps the rest of the gesture coming to this view.
   return true;
}
	
}
