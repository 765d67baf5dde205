/*
 * Builds request URLs from string-resource templates, sends each as a plain GET and returns the
 * last line of the response body. authorize fills in device, locale and app-version details;
 * getFileList and getRealUrl fill in a user ID and filename; finishDownload re-sends an already
 * used URL with its query changed. Every request goes through makeRequest, which catches all
 * failures, so callers get an empty string instead of an exception and must treat empty as
 * failure.
 */
package com.rendabex.dragonslair2;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpHelper {
	/**
	 * ISO alpha-3 codes matched against the locale's getISO3Country result; ARM, AZE, CYP, KAZ and
	 * TUR appear in both the European and Asian lists, and authorize settles that overlap by loop
	 * order.
	 */
	public final static String[] EuropeanCountries = {"ALB","AND","ARM","AUT","AZE","BEL","BIH","BLR","BGR","HRV","CYP","CZE","DNK","EST","FIN","FRA","GRC","DEU","HUN","ISL","IRL","ITA","KAZ","LIE","LTU","LVA","LUX","MLT","MKD","MCO","MNE","NLD","NOR","POL","PRT","ROU","SMR","SRB","SVN","SVK","ESP","SWE","CHE","TUR","UKR","VAT","GBR"};
	public final static String[] NorthAmericanCountries = {"AIA","BHS","BRB","BLZ","CAN","CRI","CUB","DMA","DOM","SLV","GRD","GTM","HTI","HND","JAM","MEX","NIC","PAN","KNA","LCA","VCT","TTO","USA"};
	public final static String[] AsianCountries = {"AFG","ARM","AZE","BHR","BGD","BTN","BRN","KHM","CHN","CYP","GEO","IND","IDN","IRN","IRQ","ISR","JPN","JOR","KAZ","KOR","PRK","KWT","KGZ","LAO","LBN","MYS","MDV","MNG","MMR","NPL","OMN","PAK","PHL","QAT","RUS","SAU","SGP","LKA","SYR","TJK","THA","TLS","TKM","TUR","ARE","UZB","VNM","YEM","HKG"};
	public final static String[] SouthAmericanCountries = {"ECU","COL","VEN","BRA","PER","CHL","URY","PRY","ARG","BOL","GUY","GUF","SUR","FLK"};
	public final static String[] OceaniaCountries = {"AUS","NZL","CXR","CCK","NFK","FJI","NCL","PNG","SLB","VUT","FSM","GUM","KIR","MHL","NRU","MNP","PLW","WAK","ASM","COK","PYF","NIU","PCN","WSM","TKL","TON","TUV","WLF"};

	/**
	 * authorize, getFileList and getRealUrl all dereference this for system services, package info
	 * and string resources, so it must be non-null.
	 */
	Context context = null;
	
	public HttpHelper(Context context) {
		this.context = context;
	}
	
	// Fetches the URL and returns the last line of the response body
	private String makeRequest(String requestString) {
		// Each line read overwrites this, so a body of lines "a", "b", "c" yields "c", an empty
		// body yields "", and so does a failure partway.
		String fileText = "";
        URL url;
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
                                
        try {
            url = new URL(requestString);
            HttpURLConnection urlConnection = null;
            try {
            	urlConnection = (HttpURLConnection)url.openConnection();
            } catch (IOException e3) {
            	e3.printStackTrace();
            }
            is = urlConnection.getInputStream();
            
            isr = new InputStreamReader(is);
            br = new BufferedReader(isr);

            try {
                String line;

                while ((line = br.readLine()) != null) {
                	fileText = line;
                }
            } catch (IOException e) {
                e.printStackTrace();
                fileText = "";
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (is != null) {
                try {
                	is.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
        }

		Log.i("Response", ""+fileText);
        return fileText;
	}
	
	public String authorize(DisplayMetrics dm, int width, int height) {
		String userId = "";
		String model = "";
		String manufacturer = "";
		String version = "";
		String region = "--";
		String country = "--";
		String gameVersion = "";
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		userId = tm.getDeviceId();
		// A fixed fallback ID is used when the device reports none, so the ##DI## slot is never
		// left blank.
		if(null == userId || userId.isEmpty()) {
			userId = "00000000000";
		} 
        model = android.os.Build.MODEL;
        manufacturer = android.os.Build.MANUFACTURER;
        version = android.os.Build.VERSION.RELEASE;
        
		if(null == version || version.isEmpty()) {
			version = "--";
		}
		if(null == manufacturer || manufacturer.isEmpty()) {
			manufacturer = "--";
		}
		if(null == model || model.isEmpty()) {
			model = "--";
		}

		// Any failure reading the installed package's versionName falls back to "1.0".
		try {
			gameVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception ex) {
			gameVersion = "1.0";
		}

		// Pipe-separated key/value pairs; width 1280 and height 800 give
		// resolution|tablet|w|1280|h|800.
		String screenInfo = "resolution|tablet|";
		
		screenInfo += "w|"+width+"|h|"+height;
		
		String userCountry = context.getResources().getConfiguration().locale.getISO3Country();

		// The loops run in fixed order with no early exit, so the last matching table wins: for
		// "TUR", the European loop sets EU and the Asian loop then overwrites it with AS; a code
		// found in no table leaves "--".
		for(int i = 0; i < EuropeanCountries.length; i++) {
			if(userCountry.equalsIgnoreCase(EuropeanCountries[i])) {
				region = "EU";
			}
		}

		for(int i = 0; i < NorthAmericanCountries.length; i++) {
			if(userCountry.equalsIgnoreCase(NorthAmericanCountries[i])) {
				region = "NA";
			}
		}

		for(int i = 0; i < AsianCountries.length; i++) {
			if(userCountry.equalsIgnoreCase(AsianCountries[i])) {
				region = "AS";
			}
		}

		for(int i = 0; i < SouthAmericanCountries.length; i++) {
			if(userCountry.equalsIgnoreCase(SouthAmericanCountries[i])) {
				region = "SA";
			}
		}

		for(int i = 0; i < OceaniaCountries.length; i++) {
			if(userCountry.equalsIgnoreCase(OceaniaCountries[i])) {
				region = "AU";
			}
		}

		country = userCountry;
		
		String authorizeURL = context.getString(R.string.request_authorization);
		// ##amp## becomes "&" first, then each ##XX## token is replaced by its value using
		// regex-based replaceAll.
		authorizeURL = authorizeURL.replaceAll("##amp##", "&");
		authorizeURL = authorizeURL.replaceAll("##UR##", region);
		authorizeURL = authorizeURL.replaceAll("##UC##", country);
		authorizeURL = authorizeURL.replaceAll("##GV##", gameVersion);
		authorizeURL = authorizeURL.replaceAll("##DI##", userId);
		authorizeURL = authorizeURL.replaceAll("##DM##", model);
		authorizeURL = authorizeURL.replaceAll("##DV##", version);
		authorizeURL = authorizeURL.replaceAll("##DCD##", screenInfo);
		authorizeURL = authorizeURL.replaceAll("##MFG##", manufacturer);
		// This runs last so spaces inside substituted values are also encoded, for example a model
		// "Tab 10" becomes Tab%2010; no other character is escaped.
		authorizeURL = authorizeURL.replaceAll(" ", "%20");

		String theResponse = "";
		
		try {
			theResponse = makeRequest(authorizeURL);
		} catch(Exception ex) {}
		
		return theResponse;
	}
	
	/**
	 * Every "rn=JOIN" in the URL becomes "rn=DONE" and the request is sent with its response
	 * discarded; a URL without that text is re-sent unchanged.
	 */
	public void finishDownload(String theURL) {
		String finishedDownloadURL = theURL.replaceAll("rn=JOIN", "rn=DONE");
		try {
			makeRequest(finishedDownloadURL);
		} catch(Exception ex) {}
	}
	
	/**
	 * userId must be non-null, because replaceAll with a null replacement throws outside the try.
	 */
	public String getFileList(String userId) {
		String fileListUrl = context.getString(R.string.request_filelist);
		fileListUrl = fileListUrl.replaceAll("##amp##", "&");
		fileListUrl = fileListUrl.replaceAll("##UI##", userId);

		String theResponse = "";
		
		try {
			theResponse = makeRequest(fileListUrl);
		} catch(Exception ex) {}
		
		return theResponse;
	}
	
	/**
	 * Works like getFileList but also fills ##RF##; neither argument is URL-encoded before
	 * insertion.
	 */
	public String getRealUrl(String userId, String filename) {
		String realUrlUrl = context.getString(R.string.request_realurl);
		realUrlUrl = realUrlUrl.replaceAll("##amp##", "&");
		realUrlUrl = realUrlUrl.replace("##UI##", userId);
		realUrlUrl = realUrlUrl.replace("##RF##", filename);
		
		String theResponse = "";
		
		try {
			theResponse = makeRequest(realUrlUrl);
		} catch(Exception ex) {}
		
		return theResponse;
	}
}
