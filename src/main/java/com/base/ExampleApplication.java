/*
 * Sets up process-wide services when the app starts: it relaxes StrictMode, starts the mobile ads
 * SDK at most once, then initializes Audience Network, the OpenAds manager and OneSignal. The ads
 * setup claims the isInitializing flag under stateLock, then does its work under managerLock.
 * Depending on flags read through zzbdb and AdsClientConfig, initialization runs on a background
 * thread, on an executor or on the calling thread. The StrictMode and OneSignal steps each catch
 * their own exceptions, so a failure there does not stop the rest of startup.
 */
package com.base;

import android.app.Application;
import android.os.RemoteException;
import android.os.StrictMode;

import adinit.AdsClientConfig;
import adinit.AdsInitManager;
import adinit.BackgroundInitTask;
import adinit.ExecutorInitTask;
import adinit.InitStatusListener;

import com.ads.OpenAds;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.zzbbc;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbdb;
import com.google.android.gms.internal.ads.zzbnv;
import com.google.android.gms.internal.ads.zzbzi;
import com.google.android.gms.internal.ads.zzbzt;
import com.onesignal.OneSignal;

public class ExampleApplication extends Application {
	public static OpenAds openAds;

	@Override
	public final void onCreate() {
		super.onCreate();

		try {
			// A builder with no detections set enables no VM checks.
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// permitAll allows disk and network access on the main thread.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		AdsInitManager adsInit = AdsInitManager.getInstance();
		// A break leaves only this labeled block, so the Audience Network, OpenAds and OneSignal
		// setup below still runs.
		initialization: {
			synchronized (adsInit.stateLock) {
				// Ads are initialized only once
				if (adsInit.isInitializing) {
					break initialization;
				}
				if (adsInit.isInitialized) {
					break initialization;
				}
				// The flag is set while stateLock is held, so a concurrent caller sees it and
				// skips.
				adsInit.isInitializing = true;
			}
			synchronized (adsInit.managerLock) {
				try {
					adsInit.createSettingsManager(this);
					adsInit.settingsManager.zzs(new InitStatusListener(adsInit));
					adsInit.settingsManager.zzo(new zzbnv());
				}
				catch (RemoteException e) {
					// The failure is logged and setup continues.
					zzbzt.zzk("MobileAdsSettingManager initialization failed", e);
				}
				zzbbk.zza(this);
				// If the first zzbdb check and the flag both hold, work goes to a background
				// thread. Otherwise, if the second check and the flag hold, it goes to an
				// executor. In every other case it runs on the calling thread.
				startup: {
					if ((Boolean) zzbdb.zza.zze()) {
						zzbbc initFlag = zzbbk.zzjF;
						if ((Boolean) AdsClientConfig.instance.flagReader.zzb(initFlag)) {
							zzbzt.zze("Initializing on bg thread");
							zzbzi.zza.execute(new BackgroundInitTask(adsInit, this));
							break startup;
						}
					}
					if ((Boolean) zzbdb.zzb.zze()) {
						zzbbc initFlag = zzbbk.zzjF;
						if ((Boolean) AdsClientConfig.instance.flagReader.zzb(initFlag)) {
							zzbzi.zzb.execute(new ExecutorInitTask(adsInit, this));
						}
						else {
							zzbzt.zze("Initializing on calling thread");
							adsInit.startInitialization(this);
						}
					}
					else {
						zzbzt.zze("Initializing on calling thread");
						adsInit.startInitialization(this);
					}
				}
			}
		}

		AudienceNetworkAds.initialize(this);
		openAds = new OpenAds(this);

		try {
			OneSignal.initWithContext(this);
			OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
