/*
 * Runs an AndEngine live wallpaper: a full-screen background image, optionally cycled on a timer,
 * with one sprite particle system per configured particle type drawn over it. At engine setup it
 * sizes the camera to the display and reads the particle and background counts and per-type specs
 * from the lwp/data.js asset. It also reads the amount, speed, size and switch-interval
 * preferences. onCreateResources then loads the textures, and onCreateScene builds the scene from
 * that state. A preference change only sets a flag; the next onResume rebuilds the scene on the
 * update thread. A one-shot timer also opens the app's launch activity while PreferenceManager
 * reports it is not activated.
 */
package com.synenix.dytj.android.lwp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.synenix.dytj.android.html5.Utils;
import com.synenix.dytj.android.html5.app.BaseMainActivity;
import com.synenix.dytj.android.html5.service.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveWallpaperService extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Shared with LiveWallpaperServiceSettings so both read and write the same preferences file.
	 */
	public static final String SHARED_PREFS_NAME = "MyPrefs";
	/**
	 * Only TOP_DOWN is ever compared; any other direction value behaves as BOTTOM_UP.
	 */
	private static final int TOP_DOWN = 0;
	private static final int BOTTOM_UP = 1;
	/**
	 * Seconds between background switches, used when the preference is absent.
	 */
	private static final int DEFAULT_BG_SWITCH_TIME = 10;
	/**
	 * Seconds after scene creation before the activation check fires.
	 */
	private static final int AD_ACTIVATION_PROMPT_TIMER = 15;

	/**
	 * Static, and overwritten with the display's pixel size in onCreateEngineOptions; 720x1280
	 * holds only until then.
	 */
	private static int CAMERA_WIDTH = 720;
	private static int CAMERA_HEIGHT = 1280;
	/**
	 * Selects the asset lwp/bg<index>.jpg and wraps to 0 when it reaches bgNum.
	 */
	private int currentBgIndex = 0;
	private int bgNum;
	private int particleTypeNum;
	private List<TextureRegion> particleTextureRegions;
	private List<LiveWallpaperParticleSpec> particleSpecs;
	private Camera mCamera;
	private Scene mScene;

	private SpriteBackground background;
	private TextureRegion bgTextureRegion;
	private BitmapTextureAtlas bgTexture;

	/**
	 * Multipliers parsed from the preferences; 1 leaves the spec values unchanged.
	 */
	private float particleNumModifier = 1;
	private float particleSpeedModifier = 1;
	private float particleSizeModifier = 1;
	private int bgSwitchInterval = DEFAULT_BG_SWITCH_TIME;
	private IUpdateHandler bgSwitchHandler;
	private IUpdateHandler activationHandler;

	/**
	 * Set by the preference listener and cleared only after onResume has rebuilt the scene.
	 */
	private boolean mSettingsChanged;
	private SharedPreferences mPrefs;

	public LiveWallpaperService() {
		mSettingsChanged = false;
	}

	/**
	 * Order matters: Utils and PreferenceManager are initialised before logging and before the
	 * activation check uses them. The camera size must exist before the config and preferences are
	 * read, because later steps size sprites and emitters from it. Any exception makes this return
	 * null.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {
		EngineOptions engineOption = null;
		try {
			String pkgName = getApplicationContext().getPackageName();
			Utils.init(this, pkgName);

			Utils.log("====== LWP::onCreateEngineOptions ======");
			PreferenceManager.init(this);
			DisplayMetrics dm = new DisplayMetrics();
			final WindowManager wm = (WindowManager) this.getSystemService(WINDOW_SERVICE);
			wm.getDefaultDisplay().getMetrics(dm);
			wm.getDefaultDisplay().getRotation();

			CAMERA_WIDTH = dm.widthPixels;
			CAMERA_HEIGHT = dm.heightPixels;

			Utils.log("CAMERA_WIDTH=" + CAMERA_WIDTH);
			Utils.log("CAMERA_HEIGHT=" + CAMERA_HEIGHT);
			mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			loadConfig();
			loadPreferences();

			// The true argument requests fullscreen, and the ratio policy keeps the display's
			// aspect ratio.
			engineOption = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
					CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		} catch (Exception e) {
			engineOption = null;
			e.printStackTrace();
		}
		return engineOption;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Textures must be loaded before the callback, because onCreateScene uses the regions
		// right away.
		doCreateResources();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private void doCreateResources() {
		// Each type i gets its own 512x512 atlas holding lwp/p<i>.png at the origin. The region
		// list index lines up with particleSpecs, and doCreateScene pairs the two lists by that
		// index.
		if (particleTypeNum > 0) {
			// preload particles
			List<Texture> particleTextures = new ArrayList<Texture>();
			particleTextureRegions = new ArrayList<TextureRegion>();

			for (int i = 0; i < particleTypeNum; i++) {
				BitmapTextureAtlas decTexture = new BitmapTextureAtlas(getTextureManager(), 512, 512,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				TextureRegion decTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(decTexture,
						this, "lwp/p" + i + ".png", 0, 0);
				getEngine().getTextureManager().loadTexture(decTexture);
				particleTextures.add(decTexture);
				particleTextureRegions.add(decTextureRegion);
			}
		}

		// preload bgs
		loadCurrentBg();
	}

	/**
	 * Reuses a single 2048x2048 atlas: the previous image source is cleared, and the new one is
	 * placed at 0,0 and loaded again. For example, index 2 loads lwp/bg2.jpg. With no backgrounds
	 * configured nothing is loaded, and bgTextureRegion stays null.
	 */
	private void loadCurrentBg() {
		if (bgNum > 0) {
			// preload background
			if (bgTexture != null)
				bgTexture.clearTextureAtlasSources();
			else
				bgTexture = new BitmapTextureAtlas(getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
			final String pAssetPath = "lwp/bg" + currentBgIndex + ".jpg";
			Utils.log("loading bg asset:" + pAssetPath);
			bgTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(bgTexture, this, pAssetPath, 0, 0);
			mEngine.getTextureManager().loadTexture(bgTexture);
		}
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The scene must exist first, because doCreateScene sets its background and attaches
		// children to it.
		mScene = new Scene();
		doCreateScene();
		pOnCreateSceneCallback.onCreateSceneFinished(mScene);
	}

	/**
	 * Also run on the update thread from onResume after a settings change. The old handlers are
	 * unregistered first, and this method creates new ones.
	 */
	private void doCreateScene() {
		// first set background
		background = createBackground();
		mScene.setBackground(background);

		// attach particle systems
		for (int i = 0; i < particleTypeNum; i++) {
			// If loadConfig hit a JSON error, particleSpecs is null, and if the spec count differs
			// from particleTypeNum, it is empty; either way every type uses DEFAULT.
			SpriteParticleSystem particleSystem = getParticleSystem(
					particleSpecs == null || particleSpecs.isEmpty() ? LiveWallpaperParticleSpec.DEFAULT
							: particleSpecs.get(i),
					particleTextureRegions.get(i));

			mScene.attachChild(particleSystem);
		}

		// A background timer exists only with two or more images. It repeats every
		// bgSwitchInterval seconds, cycling 0, 1, 2, 0 when bgNum is 3.
		if (bgNum > 1) {
			bgSwitchHandler = new TimerHandler(bgSwitchInterval, true, new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					// load next background

					currentBgIndex++;
					if (currentBgIndex == bgNum)
						currentBgIndex = 0;

					loadCurrentBg();
					// A new sprite is needed because loadCurrentBg replaced bgTextureRegion.
					background = createBackground();
					mScene.setBackground(background);
				}
			});

			mScene.registerUpdateHandler(bgSwitchHandler);
		}

		// activation check
		activationHandler = new TimerHandler(AD_ACTIVATION_PROMPT_TIMER, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!PreferenceManager.isActivated()) {
					if (!BaseMainActivity.isRunning) {
						// bring up the app
						Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
						startActivity(intent);
					}
				} else {
					mScene.unregisterUpdateHandler(activationHandler);
				}
			}
		});

		// Registered only while not activated; once activated, no check is scheduled.
		if (!PreferenceManager.isActivated())
			mScene.registerUpdateHandler(activationHandler);
	}

	/**
	 * Stretches the current background region over the whole camera, from 0,0 to the display size.
	 */
	private SpriteBackground createBackground() {
		return new SpriteBackground(new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, bgTextureRegion,
				getVertexBufferObjectManager()));
	}

	/**
	 * The capacity is the spec's particle count times the amount multiplier, truncated (20 at 0.5
	 * gives 10). The rotation and scale modifiers run from 0 to particleLife, so each particle
	 * reaches the end values as it expires.
	 */
	private SpriteParticleSystem getParticleSystem(LiveWallpaperParticleSpec spec, ITextureRegion decTextureRegion) {
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(getRandomPointEmitter(spec),
				spec.getParticleMinRate(), spec.getParticleMaxRate(),
				(int) (spec.getParticleNumber() * particleNumModifier), decTextureRegion,
				getVertexBufferObjectManager());
		// Particle Initializers
		particleSystem.addParticleInitializer(getVelocityInitializer(spec)); // Random init velocity
		particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(spec.getParticleLife()));

		// Particle Modifiers
		particleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(0, spec.getParticleLife(), spec
				.getParticleRotationFrom(), spec.getParticleRotationTo()));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, spec.getParticleLife(),
				spec.getParticleScaleFrom() * particleSizeModifier, spec.getParticleScaleTo() * particleSizeModifier)); // Scale
		return particleSystem;
	}

	/**
	 * The point is chosen once per system, not per particle: a random x in [0, width), with y on
	 * the top edge (0) or the bottom edge (CAMERA_HEIGHT).
	 */
	private IParticleEmitter getRandomPointEmitter(LiveWallpaperParticleSpec spec) {
		float x, y;
		if (spec.getParticleEmitDirection() == TOP_DOWN) {
			x = (float) (Math.random() * CAMERA_WIDTH);
			y = 0;
		} else {
			x = (float) (Math.random() * CAMERA_WIDTH);
			y = CAMERA_HEIGHT;
		}

		return new PointParticleEmitter(x, y);
	}

	private VelocityParticleInitializer<Sprite> getVelocityInitializer(LiveWallpaperParticleSpec spec) {
		// Bottom-up emitters negate the vertical range so particles travel upward; at speed 1.5,
		// 20..200 becomes -30..-300.
		int directionModifier = (spec.getParticleEmitDirection() == TOP_DOWN ? 1 : -1);
		return new VelocityParticleInitializer<Sprite>(spec.getVelocityHorizontalMin() * particleSpeedModifier,
				spec.getVelocityHorizontalMax() * particleSpeedModifier, spec.getVelocityVerticalMin()
						* particleSpeedModifier * directionModifier, spec.getVelocityVerticalMax()
						* particleSpeedModifier * directionModifier);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Reads lwp/data.js. A missing key or bad JSON logs the error and nulls particleSpecs, though
	 * counts already parsed are kept. If the spec array length differs from particleTypeNum, the
	 * list stays empty and doCreateScene uses DEFAULT for every type.
	 */
	private void loadConfig() {
		try {
			String jsonStr = Utils.loadJSONFromAsset("lwp/data.js");
			JSONObject jObj = new JSONObject(jsonStr);
			particleTypeNum = jObj.getInt("particleTypeNum");
			bgNum = jObj.getInt("bg_num");

			if (particleTypeNum > 0) {
				particleSpecs = new ArrayList<LiveWallpaperParticleSpec>();
				JSONArray jArray = jObj.getJSONArray("particleSpecs");
				if (jArray != null && jArray.length() > 0 && jArray.length() == particleTypeNum) {
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jTmpObj = jArray.getJSONObject(i);
						LiveWallpaperParticleSpec spec = new LiveWallpaperParticleSpec();

						// Velocities are read as JSON ints, so any fractional part in the config
						// is dropped.
						spec.setVelocityHorizontalMin(jTmpObj.getInt("velocityHorizontalMin"));
						spec.setVelocityHorizontalMax(jTmpObj.getInt("velocityHorizontalMax"));
						spec.setVelocityVerticalMin(jTmpObj.getInt("velocityVerticalMin"));
						spec.setVelocityVerticalMax(jTmpObj.getInt("velocityVerticalMax"));
						spec.setParticleRotationFrom(jTmpObj.getInt("particleRotationFrom"));
						spec.setParticleRotationTo(jTmpObj.getInt("particleRotationTo"));
						spec.setParticleMinRate(jTmpObj.getInt("particleMinRate"));
						spec.setParticleMaxRate(jTmpObj.getInt("particleMaxRate"));
						spec.setParticleNumber(jTmpObj.getInt("particleNumber"));
						spec.setParticleLife(jTmpObj.getInt("particleLife"));
						spec.setParticleEmitDirection(jTmpObj.getInt("particleEmitDirection"));
						spec.setParticleScaleFrom((float) jTmpObj.getDouble("particleScaleFrom"));
						spec.setParticleScaleTo((float) jTmpObj.getDouble("particleScaleTo"));

						particleSpecs.add(spec);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			particleSpecs = null;
		}
	}

	/**
	 * Registers for later changes, then calls the handler with a null key to read every value
	 * right now.
	 */
	public void loadPreferences() {

		try {
			mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// load the preferences
			onSharedPreferenceChanged(mPrefs, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		try {
			// Values are stored as strings. A parse failure stops partway: the fields parsed
			// before it keep their new values, the rest keep their old ones, and the flag is not
			// set.
			particleNumModifier = Float.parseFloat(prefs.getString("amount", String.valueOf(1.0f)));
			particleSpeedModifier = Float.parseFloat(prefs.getString("speed", String.valueOf(1.0f)));
			particleSizeModifier = Float.parseFloat(prefs.getString("size", String.valueOf(1.0f)));
			bgSwitchInterval = Integer.parseInt(prefs.getString("bgSwitchInterval", String
					.valueOf(DEFAULT_BG_SWITCH_TIME)));
			// The initial load sets this flag too, so the first resume after the scene exists
			// rebuilds it once.
			mSettingsChanged = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			super.onResumeGame();

			// Before onCreateScene there is nothing to rebuild; the flag stays set until a later
			// resume.
			if (mSettingsChanged && mScene != null) {
				// need to re-create the scene, on the update thread that iterates it
				mEngine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// bgSwitchHandler exists only when there are two or more backgrounds.
						if (bgNum > 1)
							mScene.unregisterUpdateHandler(bgSwitchHandler);

						mScene.unregisterUpdateHandler(activationHandler);
						// Removes the particle systems. The textures stay loaded, so doCreateScene
						// can rebuild with the new multipliers and switch interval without
						// reloading resources.
						mScene.detachChildren();
						doCreateScene();
						mSettingsChanged = false;
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
