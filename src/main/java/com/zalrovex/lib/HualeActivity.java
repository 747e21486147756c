/*
 * Base activity that hosts the libgdx view in a RelativeLayout and links it to the SDK facade for
 * ads, payment and lifecycle events. startGame performs the whole setup in a fixed order, and the
 * Android lifecycle overrides forward to the facade. dispatchMessage handles alarm, toast and
 * progress-dialog messages. As a LifecycleCallback the activity sits between GameListener and the
 * game's own callback.
 */
package com.zalrovex.lib;

import android.app.ProgressDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zalrovex.lib.core.UiProvider;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.util.AlarmHelper;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.util.DeviceInfo;
import com.zalrovex.lib.util.ShortcutHelper;
import com.zalrovex.lib.util.Browser;
import com.hlsdk.HualeFacade;
import com.hlsdk.ad.IAd;
import com.hlsdk.fee.IPaymentResult;
import com.hlsdk.free.IFreeResultListener;

public abstract class HualeActivity extends AndroidApplication implements LifecycleCallback, IPaymentResult, IFreeResultListener {

		public static HualeActivity instance;
		
		public static RelativeLayout rootLayout;
		
		public static GLSurfaceView glView;
		
		private ProgressDialog progressDialog;

		protected LifecycleCallback gameCallback;
		
        public SdkState sdkState = new SdkState();

        /**
         * Interstitial Ad
         * @param pos
         */
        public static void showInterstitial(IAd.AD_POS pos)
        {
        	HualeFacade.Instance().showAd(IAd.AD_MODE.INTERSTITIAL, pos);
        }
        
        /**
         * Display banner Ad
         * @param pos
         */
        public static void showBanner(IAd.AD_POS pos)
        {
        	HualeFacade.Instance().showAd(IAd.AD_MODE.BANNER, pos);
        }
        
        public static void hideBanner()
        {
        	HualeFacade.Instance().hideAd(IAd.AD_MODE.BANNER);
        }
        
        public static void showMoreAppPrompt()
        {
        	// "more" flag
        	if (GameRuntime.hasFlag(8))
			{
        		// moreUrl is used as a format string, with the device id as its argument.
        		Browser.open(String.format(AppConfig.moreUrl, DeviceInfo.id));
			}
        }
		
		/**
		 * Create game activity
		 * @param settingConfClass  the class of game configurations
		 * @param guiClass the class of GUI
		 * @param callback the preloader for game resources
		 * @param config the libgdx backend configuration
		 */
		public final void startGame(Class settingConfClass, Class guiClass, LifecycleCallback callback, AndroidApplicationConfiguration config)
		{
			// Must come before initializeForView; the base class always receives null here,
			// whatever state the activity was given.
			super.onCreate(null);
			
			instance = this;
							
			rootLayout = new RelativeLayout(this);
			
			gameCallback = callback; 
			
			HualeFacade sdk = HualeFacade.Instance();
			
			sdk.onCreate(this);
			
			// The activity, not the preloader, becomes GameListener's callback; the preloader is
			// reached through the forwarding in loadAssets and onPauseGame.
			GameListener listener = new GameListener(settingConfClass, this);
					
			View gameView = super.initializeForView(listener, config);
			
			glView = (GLSurfaceView)gameView;
					
			rootLayout.addView(gameView);

			try{
				// A failure here is only printed; uiProvider or adManager then keeps its previous
				// value and startup continues.
				GameRuntime.uiProvider = (UiProvider) guiClass.newInstance();
				
				GameRuntime.adManager = new AndroidAdManager(this);
				
			}catch (Exception e) {
			
			e.printStackTrace();

		    }			

			// Loads AppConfig and the flags, so the payment-flag test below has to follow it.
			listener.initialize(this);
			
			setContentView(rootLayout);
			
			// "payment" flag
			if (GameRuntime.hasFlag(32))
			{
				//Check payment mode, and check whether music is on or off
				sdk.setPaymentCallback(this);
				
				if(sdk.getPaymentType() == 2)
				{
					AudioManager.setMusicOn(sdk.isMusicOn());
					AudioManager.setSoundOn(sdk.isMusicOn());
				}
				
			}
		}  
		
		/**
		 * Handles alarm (1 set, 10 reset), toast (6, text in obj, duration in arg1) and
		 * progress-dialog (8 show, 9 dismiss) codes, and returns false for any other code. For 8,
		 * a String[] of two or more items gives title and message, while a shorter one gives a
		 * bare ProgressBar; a second 8 while a dialog is up is ignored.
		 */
		protected final boolean dispatchMessage(Message msg)
		{
			boolean handled = true;
			String[] pns;
			switch (msg.what)
			{
				case 1:
					AlarmHelper.set(msg.getData());
					break;
				case 10:
					AlarmHelper.reset();
					break;
				case 6:
					Toast.makeText(this, (CharSequence)msg.obj, msg.arg1).show();
					break;
				case 8:
					if (progressDialog == null)
					{
						pns = (String[])msg.obj;
						if (pns.length > 1)
						{
							progressDialog = ProgressDialog.show(this, pns[0], pns[1]);
						}
						else 
						{
							progressDialog = ProgressDialog.show(this, "", "");
							progressDialog.setContentView(new ProgressBar(this));
						}
						progressDialog.setCancelable(false);
					}
					break;
				case 9:
					if (progressDialog != null)
					{
						progressDialog.dismiss();
						progressDialog = null;
					}
					break;
				default:
					handled = false;
			}
			
			return handled;

		}
		
		@Override
		public final void loadAssets() {
			// The identity check keeps the forward from calling this method again if the activity
			// were its own callback.
			if (gameCallback != this)
			{
				gameCallback.loadAssets();
			}
		}

		@Override
		public final void onPauseGame() {
			// The same guard as loadAssets.
			if (gameCallback != this)
			{
				gameCallback.onPauseGame();
			}
			
			// "shortcut" flag
			if (GameRuntime.hasFlag(64))
			{
				ShortcutHelper.create(this);
			}	
		}

		@Override
		public final void onExitGame() {
			HualeFacade.Instance().onQuit();
		}
		
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
		Intent data)
		{
			// The SDK sees the result only when the payment flag is set; the base class gets it
			// whenever the SDK does not consume it.
			if (!GameRuntime.hasFlag(32) || !HualeFacade.Instance().onActivityResult(requestCode, resultCode, data))
			{
				super.onActivityResult(requestCode, resultCode, data);
			}
		}

		@Override
		public void onBackPressed()
		{
			// super is not called, so Back never finishes the activity on its own; navigation is
			// left to FormManager.back.
			FormManager.back();
		}

		@Override
		public void onDestroy()
		{
			HualeFacade.Instance().onDestroy();
			super.onDestroy();
		}

		@Override
		public void onPause()
		{
			super.onPause();
			
			// Storage is flushed on every pause; the pause form opens only while bit 2, set by
			// GameRuntime.setPauseForm, is on.
			Storage.flush();
			
			// pause flag
			if(GameRuntime.hasFlag(2))
			{
				GameRuntime.showPauseForm();
			}
			
			if (GameRuntime.hasFlag(32))
			{
				HualeFacade.Instance().onPause();
			}

			HualeFacade.Instance().onPause();
		}

		@Override
		public void onResume()
		{
			super.onResume();
			
			HualeFacade.Instance().onResume(this);
		}

		@Override
		public void onStart()
		{
			super.onStart();
			
			HualeFacade.Instance().onStart();
		}

		@Override
		public void onStartComplete(boolean callResult)
		{	
			// Under payment type 2 the SDK's music setting replaces the argument, as in startGame,
			// and the current form starts only after sound is set.
			if(HualeFacade.Instance().getPaymentType() == 2)
			{
				callResult = HualeFacade.Instance().isMusicOn();
			}
			
			AudioManager.setMusicOn(callResult);
		    AudioManager.setSoundOn(callResult);
		    
			FormManager.currentForm().start();
		}
		
		
		@Override
		public void onStop()
		{
			super.onStop();
			HualeFacade.Instance().onStop();
		}

}
