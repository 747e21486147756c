/*
 * libgdx application listener that boots the engine. initialize copies GameConfig values into
 * AppConfig and loads flags and platform helpers; create relies on those values to build the
 * camera, batch and managers, and then opens the splash or main form. Each frame, render uploads
 * pending pixmaps as textures, disposes queued objects, advances tweens and draws the current
 * form. resize recomputes GameRuntime's screen scale.
 */
package com.zalrovex.lib;

import android.app.Activity;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Disposable;
import com.zalrovex.lib.core.PluginManager;
import com.zalrovex.lib.res.ResourceManager;
import com.zalrovex.lib.texture.TextureClient;
import com.zalrovex.lib.form.FormManager;
import com.zalrovex.lib.util.AudioManager;
import com.zalrovex.lib.platform.Storage;
import com.zalrovex.lib.util.DeviceInfo;
import com.hlsdk.utils.TimerManager;

import java.lang.reflect.Field;

public final class GameListener implements ApplicationListener{
	
	/**
	 * HualeActivity stores itself here, and its own hooks forward to the game's callback; the
	 * field is static so any code can reach it.
	 */
	public static LifecycleCallback gameCallback;

	public static OrthographicCamera camera;
	
	private Class configClass;
		
	FPSLogger fpsLogger = new FPSLogger();
			
	public GameListener(Class configClass, LifecycleCallback callback) {		
		this.configClass = configClass;
		gameCallback = callback;
	}
	
	public final void initialize(Activity activity) {
		
		try {
			
				AppConfig appConfig = new AppConfig();
				
				Object settingConf = configClass.newInstance();
				
				for(Field field: AppConfig.class.getDeclaredFields())
				{
					try{
						// Copies each CONF_ static of AppConfig from the same-named field of the
						// config class, and Field.set widens a byte such as CONF_MAX_SND_COUNT to
						// AppConfig's int. Names with no match, such as CONF_SPLASH_FORM_NAME, are
						// logged and keep their defaults.
						if(field.getName().startsWith("CONF_"))
						{
						   Field conf = configClass.getDeclaredField(field.getName());
		     
						   field.set(appConfig, conf.get(settingConf));
						}
					}catch (NoSuchFieldException ex)
					{
							Gdx.app.log("HualeLauncher::setConfig", configClass.getName()
								+ " has no field: " + field.getName());
					}
				}
				
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		//load configurations and flags
		AppConfig.loadConfig();
		
		DeviceInfo.init();

		TimerManager.Init(activity);
		
		Storage.load();

		AudioManager.init();
	}
	
	@Override
	public final void create() {
		// The camera is centred on the design area, for example (400, 240) for 800x480, so world
		// coordinates span the design size whatever the device's pixel size.
		camera = new OrthographicCamera(AppConfig.CONF_SCREEN_WIDTH, AppConfig.CONF_SCREEN_HEIGHT);
		camera.position.set(AppConfig.CONF_SCREEN_WIDTH / 2, AppConfig.CONF_SCREEN_HEIGHT / 2, 0);
		camera.update();

		GameRuntime.spriteBatch = new SpriteBatch();
		GameRuntime.spriteBatch.setProjectionMatrix(camera.combined);
		
		GameRuntime.spriteBatch.setBlendDst(771);
		
		computeScale(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				
		// Runs the activity's onPauseGame once at startup, which calls the game's pause hook and,
		// when flag 64 is set, creates a shortcut.
		gameCallback.onPauseGame();
		
        GameRuntime.startBackgroundTask();
		
		GameRuntime.shapeRenderer = new ShapeRenderer();
		
		FormManager.init();
		
		ResourceManager.init();
		
		PluginManager.create();
		
		// splash flag
		if(GameRuntime.hasFlag(1))
		{
			FormManager.show("Splash", AppConfig.CONF_SPLASH_FORM_NAME);
		}
		else
		{
			FormManager.show(null, AppConfig.CONF_MAIN_FORM_NAME);
		}
		
	}

	/**
	 * On Android the device size is swapped when its orientation differs from the design's, and
	 * each scale is design size over device pixels. For example, design 800x480 with a 1080x1920
	 * report becomes 1920x1080, giving about 0.417 and 0.444.
	 */
	private static void computeScale(int w, int h) {

		if(Gdx.app.getType() == Application.ApplicationType.Android)
		{
		
			if(AppConfig.CONF_SCREEN_WIDTH < AppConfig.CONF_SCREEN_HEIGHT)
			{
					if(w > h)
					{
							w = w + h;
							h = w - h;
							w = w - h;
					}
			}
			else 		
			if(w < h)
			{
			       // swap
			       w = w + h;
			       h = w - h;
			       w = w - h;
			}
		}
		
		GameRuntime.screenScaleX = (float)AppConfig.CONF_SCREEN_WIDTH / w;
		GameRuntime.screenScaleY = (float)AppConfig.CONF_SCREEN_HEIGHT / h;
	}

	@Override
	public final void resize(int w, int h) {
		computeScale(w, h);
	}

	@Override
	public final void render() {
		
		// Runs on the GL thread, where textures can be created. Pixmaps are converted only while
		// some TextureClient is waiting: each becomes a linear-filtered texture unless its key
		// already has one, every pixmap is disposed either way, and only then is onTexturesReady
		// called.
		if (GameRuntime.updatables.size > 0) {													
			Gdx.app.log("DEBUG", "start upload texture...");
			
			synchronized (GameRuntime.pixmapCache) {
				for (String key : (Iterable<String>) GameRuntime.pixmapCache.keys()) {
					Pixmap pm = (Pixmap) GameRuntime.pixmapCache.get(key);
					if (!GameRuntime.textureCache.containsKey(key)) {						
						Texture v = new Texture(pm);						
						v.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						GameRuntime.textureCache.put(key,v);
					}
					pm.dispose();
				}
				GameRuntime.pixmapCache.clear();
				
				for (TextureClient updatable: (Iterable<TextureClient>) GameRuntime.updatables)
				{
					updatable.onTexturesReady();
				}
				
				GameRuntime.updatables.clear();
			}
			
			Gdx.app.log("DEBUG", "end upload texture...");
		}
		
		if (GameRuntime.disposeList.size > 0) {
			Gdx.app.log("DEBUG", "start dispose...");
			
			synchronized (GameRuntime.disposables) {
				for (Disposable disposable : (Iterable<Disposable>) GameRuntime.disposeList) {
					disposable.dispose();
				}
				GameRuntime.disposeList.clear();
			}
			
			Gdx.app.log("DEBUG", "end dispose...");
		}
		
		GL20 gl = Gdx.gl;
		
		gl.glClearColor(0.f, 0, 0, 0);
		// color and depth buffer bits
		gl.glClear(16640);
			
		GameRuntime.tweenManager.update(Gdx.graphics.getDeltaTime());
		GameRuntime.spriteBatch.begin();
		
		FormManager.render(GameRuntime.spriteBatch);
		
		GameRuntime.spriteBatch.end();
		fpsLogger.log();

		 // Drains every pending GL error and logs each code; 0 is GL_NO_ERROR.
		 while (true) {
	          int error = Gdx.gl.glGetError();
	          if (error == 0) {
	        	  break;
	          }
	          Gdx.app.log("error", "code " + error );
	      }
	}

	@Override
	public final void pause() {
	 	PluginManager.pause();
	}

	@Override
	public final void resume() {
		PluginManager.resume();
	}

	@Override
	public final void dispose() {
		
		PluginManager.dispose();
	
		Gdx.app.log("HualeLauncher", "dispose");
		
		// Releases each cached texture; the disposables map is only cleared, and its values are
		// not disposed here.
		for (Texture texture: (Iterable<Texture>) GameRuntime.textureCache.values())
		{
			texture.dispose();
		}
		
		GameRuntime.textureCache.clear();
	
		GameRuntime.disposables.clear();
	}

}
