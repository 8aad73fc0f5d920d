/*
 * Fetches a remote XML config on a background thread, picks a "more games" URL for this app and
 * stores it in SharedPreferences. getMoreGamesTargetUrl reads the stored value and falls back to a
 * built-in default when it is absent, shorter than five characters or not an http or https URL.
 * init starts the fetch; reads made before it finishes, or after it fails, get the stored or
 * default URL. isAsynkTaskExecuting keeps init from submitting a second fetch while one is
 * running.
 */
package com.talrovik.killinsect;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MoreGamesInterface {
	private static final String TAG = MoreGamesInterface.class.getSimpleName();

	private static final String SHARED_PREF_NAME_MORE_GAMES = "more_games_info";
	private static final String SHARED_PREF_KEY_NAME_TARGET_URL = "target_url";

	private static final String MORE_GAMES_TARGET_URL_DEFAULT = "http://www.games-portal.example/moregames/html/index.html";

	private static final String MORE_GAMES_CONFIG_URL = "http://www.games-portal.example/moregames/html/index.xml";
 
	private static final boolean DEBUG = true;

	private static Context mContext;

	/**
	 * Set by the fetch task while it runs and read by init.
	 */
	public static Boolean isAsynkTaskExecuting = false;

	private static ExecutorService mExecutorService;

	public static void init(Context context) {
		Log.d(TAG, "init()");

		// The application context is stored so this static field does not hold on to an activity.
		mContext = context.getApplicationContext();

		// Each call to init creates a new two-thread pool.
		mExecutorService = Executors.newFixedThreadPool(2);

		if (!isAsynkTaskExecuting) {
			mExecutorService.submit(new MyMoreGameUrlGetRunnable(mContext));
		}
	}

	private static void setMoreGamesTargetUrl(Context context, String targetUrl) {

		// Lets the preference helpers work even if init was never called.
		if (mContext == null) {
			mContext = context.getApplicationContext();
		}

		SharedPreferences mSharedPref = mContext.getSharedPreferences(
				SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);

		if (mSharedPref != null) {

			SharedPreferences.Editor editor = mSharedPref.edit();

			if (editor != null) {
				editor.putString(SHARED_PREF_KEY_NAME_TARGET_URL, targetUrl);
				// commit writes synchronously, which is acceptable here because this runs on the
				// fetch thread.
				editor.commit();
			}
		}

	}

	public final static String getMoreGamesTargetUrl(Context context) {

		if (mContext == null) {
			mContext = context.getApplicationContext();
		}

		String targetUrl = null;

		SharedPreferences mSharedPref = mContext.getSharedPreferences(
				SHARED_PREF_NAME_MORE_GAMES, Context.MODE_PRIVATE);

		if (mSharedPref != null) {
			targetUrl = mSharedPref.getString(SHARED_PREF_KEY_NAME_TARGET_URL,
					null);
		}

		if (targetUrl == null || targetUrl.length() < 5 || !isWebUrl(targetUrl)) {
			targetUrl = MORE_GAMES_TARGET_URL_DEFAULT;
		}

		Log.d(TAG, "getMoreGamesTargetUrl(), targetUrl:" + targetUrl);

		return targetUrl;

	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		try {
			// java.net.URL throws MalformedURLException for text it cannot parse, which counts as
			// not a web URL.
			String protocol = new URL(url).getProtocol();
			return "http".equalsIgnoreCase(protocol)
					|| "https".equalsIgnoreCase(protocol);
		} catch (MalformedURLException e) {
			return false;
		}
	}

	// Runnable task, which will run in its own thread...
	private static class MyMoreGameUrlGetRunnable implements Runnable {

		private Context mContext;

		public MyMoreGameUrlGetRunnable(Context context) {
			mContext = context;
		}

		public void run() {

			Log.d(TAG, "MyMoreGameUrlGetRunnable#run()");

			isAsynkTaskExecuting = true;

			try {
				URL configUrl = new URL(MORE_GAMES_CONFIG_URL);
				URLConnection configConn = configUrl.openConnection();
				InputStream inputStream = configConn.getInputStream();

				DocumentBuilderFactory docBF = DocumentBuilderFactory
						.newInstance();
				// The config comes from the network: no DTDs, no entity expansion
				docBF.setExpandEntityReferences(false);
				try {
					// Parsers that do not know this feature throw, and parsing then goes on with
					// only entity expansion turned off.
					docBF.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				} catch (ParserConfigurationException e) {
					// feature not supported by this parser
				}
				DocumentBuilder docB = docBF.newDocumentBuilder();
				Document doc;
				try {
					// The stream is closed even when parsing throws.
					doc = docB.parse(inputStream);
				} finally {
					inputStream.close();
				}

				// Only the first root element is read.
				NodeList nList = doc.getElementsByTagName("root");

				if (nList.getLength() > 0) {
					Element currChildElement = (Element) nList.item(0);
					String moreGamesUrl = null;
					String appSpecificTargetUrl = null;
					String forAppNameValue = null;

					NodeList nodesApplicableToAll = currChildElement
							.getElementsByTagName("moreGamesUrl");

					// Only the first moreGamesUrl element counts; its value attribute is the
					// fallback for this app.
					if (nodesApplicableToAll != null
							&& nodesApplicableToAll.getLength() > 0) {
						Element appNodeElementAll = (Element) nodesApplicableToAll
								.item(0);
						moreGamesUrl = appNodeElementAll.getAttribute("value");
					}

					Log.d(TAG, "MyMoreGameUrlGetRunnable#run()"
							+ ", appIndependentUrl:" + moreGamesUrl);

					NodeList nodesApplicableToSpecifiApp = currChildElement
							.getElementsByTagName("appSpecificMoreGamesUrl");

					if (nodesApplicableToSpecifiApp != null) {

						int appNodeElementToSpecifyAppLength = nodesApplicableToSpecifiApp
								.getLength();

						// If there are no appSpecificMoreGamesUrl elements nothing is stored at
						// all, even when moreGamesUrl was found.
						if (appNodeElementToSpecifyAppLength > 0) {

							// The app's own name string is matched case-insensitively against each
							// forApp attribute, and the first match wins.
							String CURRENT_APP_NAME = mContext.getResources()
									.getString(R.string.app_name);

							for (int index = 0; index < appNodeElementToSpecifyAppLength; index++) {

								Element appNodeElement = (Element) nodesApplicableToSpecifiApp
										.item(index);

								forAppNameValue = appNodeElement
										.getAttribute("forApp");

								Log.d(TAG, "MyMoreGameUrlGetRunnable#run()"
										+ ", forAppName:" + forAppNameValue
										+ ", value="
										+ appNodeElement.getAttribute("value"));

								if (CURRENT_APP_NAME
										.equalsIgnoreCase(forAppNameValue)) {
									appSpecificTargetUrl = appNodeElement
											.getAttribute("value");
									break;
								}

							}

							// Fall back to the app independent url
							if (appSpecificTargetUrl == null
									|| appSpecificTargetUrl.length() < 5
									|| !isWebUrl(appSpecificTargetUrl)) {
								// The fallback may itself be null or invalid; it is stored anyway,
								// and getMoreGamesTargetUrl then substitutes the default.
								appSpecificTargetUrl = moreGamesUrl;
							}

							Log.d(TAG, "MyMoreGameUrlGetRunnable#run()"
									+ ", Setting appSpecificTargetUrl:"
									+ appSpecificTargetUrl);

							setMoreGamesTargetUrl(mContext, appSpecificTargetUrl);

						}

					}
				}

			} catch (Exception e) {
				// Network, parse and cast failures all end here, leaving the previously stored URL
				// unchanged.
				e.printStackTrace();
			}

			// Reached after both success and failure, so a later init can start a new fetch.
			if (isAsynkTaskExecuting)
				isAsynkTaskExecuting = false;
		}
	}

}
