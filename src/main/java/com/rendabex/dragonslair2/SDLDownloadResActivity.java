/*
 * Downloads a server-provided list of split archive parts into external storage, then reads them
 * back in order as one continuous zip stream and extracts its entries into the same directory.
 * onCreate shows a progress dialog and starts a thread that runs run(), which calls
 * downloadResources and then unzipAll. Worker code reports progress and errors by posting one-key
 * Bundle messages through handleEventMessage to EventHandler, which updates the dialog. Server
 * replies are strings with a five-character status prefix such as "GOOD#" and a payload between
 * the first '#' and the first '~'. Shared state includes lengthRemaining, timeRemaining,
 * totalLengthOfDownload, errMsg, zipfiles and currentFileName.
 */
package com.rendabex.dragonslair2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.SequenceInputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The activity is its own Runnable, so run() is the body of the worker thread started at the end
 * of onCreate.
 */
public class SDLDownloadResActivity extends Activity implements SDLConstants, Runnable
{
	/**
	 * Holds two int parameter types, used to look up overridePendingTransition(int, int) by
	 * reflection.
	 */
	@SuppressWarnings("rawtypes")
	Class[] paramTypes = new Class[2];
	@SuppressWarnings("rawtypes")
	Class myTarget;
	Method overrideTransition = null;
	/**
	 * Set to this in onCreate; used as the target of the reflective call and as the context passed
	 * to TimeSpan.
	 */
	Context instance = null;
	/**
	 * Created during field initialisation, so the no-argument Handler binds to the looper of the
	 * thread that constructs the activity, and its messages run there.
	 */
	final EventHandler handler = new EventHandler();
	/**
	 * Stays 0 until the file list arrives, then becomes part count times zipBlockSize; it is the
	 * progress bar maximum.
	 */
	long totalLengthOfDownload = 0;
	private Intent menuIntent;
	/**
	 * Part names in download order; unzipAll concatenates them in exactly this order, so the order
	 * must match the server list.
	 */
	private Vector<String> zipfiles = new Vector<String>();
	View backButton = null;
	Curtain leftCurtain = null;
	Curtain rightCurtain = null;
	GameSettings gameSettings = null;
	ProgressDialog pbarDialog = null;
	DisplayMetrics metrics;
	int height;
	int width;
	/**
	 * Name of the part being written; onDestroy deletes that file while this is non-null, so it is
	 * cleared as soon as a part is complete or skipped.
	 */
	private String currentFileName = null;
	String userID = null;
	String homeDirPath = null;
	/**
	 * Set by requestError and read and cleared by the handler when it shows the exit dialog; null
	 * means the generic error text.
	 */
	String errMsg = null;
	/**
	 * Free-space checks compare free megabytes against 2 * 33 = 66 MB.
	 */
	private int maxFileLength = 33; // twice this many MB of free space are required

	/**
	 * 30 * 1024 * 1024 = 31,457,280 bytes; a stored part of exactly this length counts as already
	 * downloaded.
	 */
	private int zipBlockSize = 30 * 1024 * 1024; // size of the downloaded splits
	/**
	 * 3 * 31,457,280 = 94,371,840 bytes, a margin that unzipAll uses to decide when a part has
	 * been fully consumed.
	 */
	private final long LARGEST_FILE = zipBlockSize * 3; // largest expected size of individual files
	 
	/**
	 * Bytes still to process; reset to the total and decreased by both download and extraction, so
	 * progress equals total minus this.
	 */
	long lengthRemaining = 0;
	long timeRemaining = 0;
	private final int TIME_REMAININGS_MAX = 25;
	/**
	 * Ring buffer of the last 25 time estimates; slots holding 0 are skipped when averaging.
	 */
	private long[] timeRemainings = new long[TIME_REMAININGS_MAX];
	/**
	 * True from the start of downloading until unzipAll succeeds; while true, onDestroy ends the
	 * whole process.
	 */
	private boolean isProcessing = false;

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface p_dialog, int keyCode, KeyEvent p_event) {
            // Consumes only the search key so it does not reach the dialog; every other key is
            // handled normally.
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        }
    };
	
    private int currProgress = 0;
    private int currSecProgress = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Defaults of -1 are used when the launching intent lacks these extras; both values are
		// later passed to authorize.
		height = this.getIntent().getIntExtra("availableHeight", -1);
		width = this.getIntent().getIntExtra("availableWidth", -1);
		setContentView(R.layout.l_load_resources);
		if(this.instance == null){
			this.instance = this;
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		homeDirPath = Environment.getExternalStorageDirectory() + getString(R.string.storage_directory);

		menuIntent = new Intent(this, SDLMenuActivity.class);
		menuIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		if (null == this.instance) {
			this.instance = this;
		}
		// Calls overridePendingTransition(0, 0) by reflection to turn off the transition
		// animation. If the lookup fails, overrideTransition stays null and the later invoke calls
		// throw inside their own try blocks, where the error is printed.
		try {
			paramTypes[0] = Integer.TYPE;
			paramTypes[1] = Integer.TYPE;

			this.myTarget = Class.forName("android.app.Activity");
			this.overrideTransition = this.myTarget.getDeclaredMethod("overridePendingTransition", this.paramTypes);
			this.overrideTransition.invoke(this.instance, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		pbarDialog = new ProgressDialog(this);
		pbarDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		
		pbarDialog.setMessage(getString(R.string.download_pw_checking));
		pbarDialog.setCancelable(true);
		// totalLengthOfDownload is still 0 here; downloadResources sets the real maximum once it
		// knows the part count.
		pbarDialog.setMax((int) getTotalLength());
		// Cancelling only finishes the activity; the worker thread is not stopped here, and
		// onDestroy deals with the partial file and with exiting the process.
		pbarDialog.setOnCancelListener(new OnCancelListener(){
			public void onCancel(DialogInterface dialog) {
				dialog.cancel();
				finish();
				try {
					overrideTransition.invoke(instance, 0, 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		pbarDialog.setOnKeyListener(keyListener);
		
		pbarDialog.show(); 
		Thread downloadThread = new Thread(this);
		downloadThread.start();
	}

	@Override
	protected void onDestroy()
	{
		// Removes a half-written part so a later run does not find a file of the wrong length.
		if(currentFileName != null) {
			new File(homeDirPath + currentFileName).delete();
			currentFileName = null;
		}
		super.onDestroy();
		// The worker thread may still be downloading or extracting, and System.exit ends it along
		// with the process.
		if(isProcessing) {
			System.exit(0);
		}
		
	}
	
	/**
	 * Detect the on back button event 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean retval = true;

		// Only the first back press finishes the activity; auto-repeat events fall through and
		// return false.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			this.finish();
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if(keyCode == KeyEvent.KEYCODE_SEARCH){
			// consume the search key
		} else {
			retval = false;
		}
		return retval;
	}

	private long getTotalLength() {
		return totalLengthOfDownload;
	}
	
	/**
	 * Returns 0 when every part is present, otherwise -1. Several failure paths post their own
	 * event first, and run() posts the exit event again on any non-zero result.
	 */
	private int downloadResources() {
		HttpHelper roHelper = new HttpHelper(this);
		int retVal = -1;

		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			currentFileName = null;
			handleEventMessage("EVENT_NO_SD_CARD");
			retVal = -1;
		}
		else
		{
			StatFs astats = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// Free bytes become megabytes; for example 100,000 free blocks of 4,096 bytes give
			// 409,600,000 bytes, which is 390 MB and passes the 66 MB check.
			long	alAvail = (long)astats.getBlockSize() * (long)astats.getAvailableBlocks();
			alAvail = alAvail / 1048576;

			if(alAvail <= 2 * maxFileLength) {
				currentFileName = null;
				handleEventMessage("EVENT_NOT_ENOUGH_FREE_SPACE");
				retVal = -1;
			} else {
				// Set before any file is written so that destroying the activity mid-work ends the
				// process.
				isProcessing = true;
				resetRemainings();
				String storageDir = Environment.getExternalStorageDirectory() + getString(R.string.storage_directory);

				/* File path */
				File path = new File(storageDir);

				boolean success = true;
				if (!path.exists() || !path.isDirectory()) {
					success = path.mkdirs();
				}
				if (!success) {
					retVal = -1;
				} else {
					// A local instance that shadows the field of the same name.
					GameSettings gameSettings = new GameSettings(this);

					try {
						if (gameSettings.getCompatibilityOn()) {
							// Show status bar when in compatibility mode.
							getWindow().clearFlags(
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
						} else {
							// Hide status bar when in regular mode.
							getWindow().setFlags(
									WindowManager.LayoutParams.FLAG_FULLSCREEN,
									WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
					} catch (Exception e) {
						// nothing to do here
					}
					
					try  {
						userID = gameSettings.getUserId();
					} catch(Exception ex){
						userID = null;
					}
					
					// With no stored user ID the helper authorizes; from a reply like "GOOD#abc~"
					// the ID is "abc", the text between the first '#' and the first '~'.
					if(userID == null || userID.length() == 0){
						String msg = roHelper.authorize(metrics, width, height);
						if (requestError(msg)) {
							return -1;
						}
						userID = msg.substring(msg.indexOf("#") + 1, msg.indexOf("~"));
						try {
							gameSettings.setUserId(userID);
						} catch (Exception e) {
							//ignore, nothing to do here.
						}
					}
	
					/* Get a file list from the server */
					String res = roHelper.getFileList(userID);
					// The payload lists part names separated by '|'; "\\Q|" quotes the bar so it
					// splits on the literal character. For example "a.zip|b.zip" gives 2 parts and
					// a total of 2 * 31,457,280 = 62,914,560 bytes.
					if(!requestError(res)) {
						res = res.substring(res.indexOf("#") + 1, res.indexOf("~"));
						int count = 0;
						String[] bits = res.split("\\Q|");
						count = bits.length;
						totalLengthOfDownload = count * zipBlockSize;
						resetRemainings();
						pbarDialog.setMax((int)totalLengthOfDownload);
		
						// An empty .nomedia file tells Android media scanners to skip this
						// directory; failing to create it is ignored.
						File nomediafile = new File(storageDir + ".nomedia");
		
						if (!nomediafile.exists() || !nomediafile.isFile()) {
							try {
								nomediafile.createNewFile();
							} catch (Exception e) {
								// nothing to see here, carry on
							}
						}
						
						for (int zcnt = 0; zcnt < TIME_REMAININGS_MAX; zcnt++) {
							timeRemainings[zcnt] = 0;
						}
						
						boolean done = false;
						// An estimate is recomputed after every 100 reads of up to 1,024 bytes,
						// about 100 KB.
						int bCount = 100;
						// One-based index into bits; the loop ends once it passes bits.length.
						int index = 1;
						int timeIndex = 0;
						while (!done) {
							String fileName = bits[index - 1];
							currentFileName = fileName;
							//Check if file already exists;  if it does exist continue to check if next file already exists.
							File newFile = new File(storageDir + fileName);
							// An existing part of exactly zipBlockSize bytes is counted and
							// skipped; one of any other length is deleted and fetched again.
							if (newFile.exists() && newFile.isFile()) {
								
								if(newFile.length() == zipBlockSize) {
									// we have already downloaded this file correctly, go ahead and skip it.
									
									long skipped = newFile.length();
									
									lengthRemaining -= skipped;
									
									index++;
		
									zipfiles.add(fileName);
									currentFileName = null;
									
									handleEventMessage("EVENT_INC_PROGRESS_BAR");

									if (index > bits.length) {
										done = true;
									}
									
									continue;
								} else {
									newFile.delete();
								}
							}
							try {
		
								// Start of the current timing window; it moves forward each time
								// an estimate is made.
								long dlTime = System.currentTimeMillis();
		
								StatFs stats = new StatFs(Environment.getExternalStorageDirectory().getPath());
								long lAvail = (long)stats.getBlockSize() * (long)stats.getAvailableBlocks();
								lAvail = lAvail / 1048576;
		
								// Free space is checked again before each part, since earlier
								// parts have used up storage.
								if(lAvail <= 2 * maxFileLength) {
									currentFileName = null;
									handleEventMessage("EVENT_NOT_ENOUGH_FREE_SPACE");
									return -1;
								}
								// The helper returns the real location wrapped as "GOOD#url~"; the
								// user ID and part name are then appended as query parameters.
								String fileLocation = roHelper.getRealUrl(userID, fileName);
								if(requestError(fileLocation))
								{
									return -1;
								}
								fileLocation = fileLocation.substring(fileLocation.indexOf("#") + 1, fileLocation.indexOf("~"));
								fileLocation = fileLocation + "?rn=JOIN&ui=" + userID + "&rf=" + fileName;
								
								URL url = new URL(fileLocation);
								HttpURLConnection c = (HttpURLConnection) url.openConnection();
								c.setRequestMethod("GET");
								c.setDoOutput(false);
								c.connect();
	
								InputStream is = c.getInputStream();
		
								// write out the new downloaded file to the storage directory
								FileOutputStream fos = new FileOutputStream(new File(path, fileName));
		
								byte[] buffer = new byte[1024];
								int len1 = 0;
								int cntRecs = 0;
								long dl = 0;
		
								while ((len1 = is.read(buffer)) != -1) {
									// Each chunk is decoded as text only to test for status
									// prefixes. A chunk starting with "BUSY#" makes the thread
									// wait and reopen the stream, a chunk starting with another
									// error prefix ends the download, and anything else is written
									// as file data.
									String message = new String(buffer);
									if(len1 >= 5 && message.substring(0,5).equalsIgnoreCase("BUSY#")){
										Thread.sleep(getDelay(message));
										is.close();
										// open the connection again for a new input stream
										is = url.openConnection().getInputStream();
									} else if(requestError(message)) {
										return -1;
									} else {
										fos.write(buffer, 0, len1);
										dl += len1;
										cntRecs++;
										lengthRemaining -= len1;
										if (cntRecs >= bCount) {
											long now = System.currentTimeMillis();
											
											// Remaining time is elapsed milliseconds times
											// remaining bytes divided by bytes in the window; for
											// example 102,400 bytes in 2,000 ms with 20,480,000
											// bytes left give 400,000 ms.
											timeRemainings[timeIndex] = ((now - dlTime) * lengthRemaining) / dl;
											timeIndex++;
											if (timeIndex >= TIME_REMAININGS_MAX) {
												timeIndex = 0;
											}
											
											long totaltime = 0;
											int totalfinds = 0;
											
											for (int zcnt = 0; zcnt < TIME_REMAININGS_MAX; zcnt++) {
												if (timeRemainings[zcnt] != 0) {
													totaltime += timeRemainings[zcnt];
													totalfinds++;
												}
											}
		
											// Averages the non-zero slots; Math.max keeps the
											// divisor at 1 before any slot is filled.
											timeRemaining = totaltime / Math.max(totalfinds, 1);
											
											dlTime = now;
		
											handleEventMessage("EVENT_UPDATE_TIME_REMAINING");
											cntRecs = 0;
											dl = 0;
											handleEventMessage("EVENT_INC_PROGRESS_BAR");
										}
									}
								}
								
								// The helper is told that this location has finished before the
								// streams are closed.
								roHelper.finishDownload(fileLocation);
								
								fos.close();
								is.close();
		
								zipfiles.add(fileName);
								currentFileName = null;
								// send a progress bar increment event
								timeRemaining = (((System.currentTimeMillis() - dlTime) * lengthRemaining) / Math.max(dl, 1));
								handleEventMessage("EVENT_UPDATE_TIME_REMAINING");
								handleEventMessage("EVENT_INC_PROGRESS_BAR");
		
								index++;
		
								if (index > bits.length) {
									currentFileName = null;
									done = true;
								}
							} catch (FileNotFoundException fnfe)
							{
								currentFileName = null;
								return -1;
							} catch (Exception ex) {
								// Deletes the partial part so a later run downloads it again
								// instead of keeping a short file.
								newFile.delete();
								currentFileName = null;
								handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
								return -1;
							}
						}
						handleEventMessage("EVENT_FILL_PROGRESS_BAR");
						retVal = 0;
					} else {
						// A failed file-list request clears the stored user ID, so the next
						// attempt authorizes again.
						try {
							gameSettings.setUserId("");
						} catch (Exception e) {
							//ignore, nothing to do here.
						}
						retVal = -1;
					}
				}
			}
		}
		return retVal;	
	}
	
	private long getDelay(String message) {
		String val = message.substring(message.indexOf("#") + 1, message.indexOf("~"));
		// Waits 10,000 ms when the text between '#' and '~' is not a number.
		long result = 10000;
		
		try{
			result = Long.parseLong(val);
		} catch(Exception e) {
			//ignore, it is a convenience method
		}
		return result;
	}

	/**
	 * Returns true and posts the exit event for null, for text shorter than five characters, and
	 * for the prefixes BUSY#, DOWN#, WARN#, ERRO# and EXPI#. It returns false for GOOD# and for
	 * any other prefix. Only BUSY#, DOWN# and ERRO# set errMsg; the rest get the generic text.
	 */
	private boolean requestError(String errorMsg) {
		boolean err = false;
		
		if(errorMsg == null || errorMsg.length() < 5) {
			handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
			err = true;
		} else {
			String prefix = errorMsg.substring(0, 5);
			if(!prefix.equalsIgnoreCase("GOOD#")) {
				if(prefix.equalsIgnoreCase("BUSY#"))
				{
					errMsg = getString(R.string.download_error_busy);
					handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
					err = true;
				}else if(prefix.equalsIgnoreCase("DOWN#")){
					errMsg = getString(R.string.download_error_down);
					handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
					err = true;
				} else if(prefix.equalsIgnoreCase("WARN#")) {
					handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
					err = true;
				} else if(prefix.equalsIgnoreCase("ERRO#")) {
					String msg = errorMsg.substring(errorMsg.indexOf("#") + 1, errorMsg.indexOf("~"));
					errMsg = msg;
					handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
					err = true;
				} else if(prefix.equalsIgnoreCase("EXPI#")) {
					handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
					err = true;
				}
			}
		}
		
		return err;
	}
	
	
	/**
	 * Runnable class implementation
	 */
	@Override
	public void run()
	{
		// The loop body always ends the method or the loop on its first pass: a non-zero result
		// from either step posts the exit event and returns, and a zero result from both ends the
		// loop.
		int outcome = -1;
		
		while (outcome != 0) {
			outcome = downloadResources();
			if (outcome != 0) {
				handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
				return;
			}
	
			outcome = unzipAll();
	
			if (outcome != 0) {
				handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
				return;
			}
			
			if(outcome == -2) {
				handleEventMessage("EVENT_OPEN_DIALOG_EXIT");
				return;
			}
		}
		
		// all of the movie files have been reconstructed, carry onward.
		handleEventMessage("EVENT_FILL_PROGRESS_BAR");
		handleEventMessage("EVENT_OPEN_DIALOG_COMPLETE");
	}


	/**
	 * Each message carries one boolean key; the checks run in a fixed order, the first true key is
	 * handled, and a message with no known key does nothing.
	 */
	@SuppressLint("HandlerLeak")
	class EventHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			Boolean signal;
			Bundle outMessage;

			outMessage = msg.getData();

			signal = outMessage.getBoolean("EVENT_OPEN_DIALOG_COMPLETE");
			if(signal) {
				showDialogComplete();
				return;
			}

			signal = outMessage.getBoolean("EVENT_OPEN_DIALOG_EXIT");
			if(signal) {
				// errMsg is cleared after use so a later exit dialog does not repeat an old server
				// message.
				if(errMsg != null)
				{
					showDialogExit(errMsg);
				}
				else {
					showDialogExit(getString(R.string.download_error_dialog_text));
				}
				errMsg = null;
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_NETWORK_ERROR_DIALOG");
			if(signal) {
				showDialogExit(getString(R.string.download_checking_error_dialog_text));
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_INC_PROGRESS_BAR");
			if(signal) {
				incrementProgress();
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_INC_SEC_PROGRESS_BAR");
			if(signal) {
				incrementSecondaryProgress();
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_NOT_ENOUGH_FREE_SPACE");
			if(signal) {
				showDialogExit(getString(R.string.not_enough_sdcard_free_space));
				return;
			}
			signal = outMessage.getBoolean("EVENT_FILL_PROGRESS_BAR");
			
			if(signal) {
				fillProgress();
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_FILL_SEC_PROGRESS_BAR");
			if (signal) {
				fillSecondaryProgress();
				return;
			}

			signal = outMessage.getBoolean("EVENT_EMPTY_SEC_PROGRESS_BAR");
			if (signal) {
				emptySecondaryProgress();
				return;
			}

			signal = outMessage.getBoolean("EVENT_UPDATE_TIME_REMAINING");
			if (signal) {
				pbarDialog.setMessage(getString(R.string.download_pw_time_remaining) + " " + new TimeSpan(timeRemaining, instance).asString());
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_SET_CHECKING");
			if (signal) {
				pbarDialog.setMessage(getString(R.string.download_pw_checking));
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_UNZIP_TIME_REMAINING");
			if (signal) {
				pbarDialog.setMessage(getString(R.string.unzip_pw_time_remaining) + " " + new TimeSpan(timeRemaining, instance).asString());
				return;
			}
			
			signal = outMessage.getBoolean("EVENT_NO_SD_CARD");
			if (signal) {
				showDialogExit(getString(R.string.download_error_nosd_text));
				return;
			}
		} //End handleMessage()

		/**
		 * Replaces any pending what=0 message with a delayed one; such a message has no data, so
		 * handleMessage ignores it when it arrives.
		 */
		public void sleep(long delayMillis)
		{
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	};
	
	 /**
     * Offer an exit option if none of the above events apply
     */
	private void showDialogExit(String message)
	{
		// The dialog's only button finishes the activity with the transition animation turned off.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message).setNeutralButton(R.string.button_ok,
				new OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.cancel();
						finish();
						try {
							overrideTransition.invoke(instance, 0, 0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		AlertDialog dlgAlert = builder.create();
		dlgAlert.setTitle(R.string.download_error_dialog_title);
		dlgAlert.show();
	}


/**
 *         
 * Get Download Url using GET
 * 
 */
	public String executeHttpGet(String url) throws Exception
	{
		// Reads the whole response body line by line, adding the platform line separator after
		// each line; the finally block closes the reader if an exception occurs.
		BufferedReader in = null;
		try {
			HttpClient client = new DefaultHttpClient();
			HttpGet request = new HttpGet();

			request.setURI(new URI(url));
			HttpResponse response = client.execute(request);

			in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			String NL = System.getProperty("line.separator");
			while ((line = in.readLine()) != null) {
				sb.append(line + NL);
			}
			in.close();
			return sb.toString();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Show the Complete Dialog; gets called when all resources have been
	 * downloaded and unpacked
	 */
	private void showDialogComplete()
	{
		// OK opens the menu activity with the WITHOUT_CURTAINS extra set, then finishes this
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.download_complete_dialog_text).setNeutralButton(R.string.button_ok,
				new OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton)
					{
						menuIntent.putExtra(SDLMenuActivity.WITHOUT_CURTAINS, true);
						startActivity(menuIntent);
						finish();
						try {
							overrideTransition.invoke(instance, 0, 0);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
		AlertDialog dlgAlert = builder.create();
		dlgAlert.setTitle(R.string.download_complete__dialog_title);
		dlgAlert.show();
	}
	
	/**
	 * Unzip a single ZIP file into the home directory
	 */
	public void unzip(String zipfile)
	{

		// Extracts a single archive one byte at a time; any error is logged and the method returns
		// normally.
		String inFilename = zipfile;
		ZipInputStream zis;

		try {
			FileInputStream fis = new FileInputStream(inFilename);
			zis = new ZipInputStream(fis);
			ZipEntry ze = null;

			while ((ze = zis.getNextEntry()) != null) {
				Log.d("Decompress", "Unzipping " + ze.getName());

				String thisfile = ze.getName();
				FileOutputStream fout = new FileOutputStream(entryFile(thisfile));

				int c = zis.read();
				while (c != -1) {
					fout.write(c);
					c = zis.read();
				}
				zis.closeEntry();
				fout.close();
			}
			zis.close();
		} catch (Exception ex) {
			Log.e("Decompress", "unzip", ex);
		}
	}

	/**
	 * Treats the downloaded parts as consecutive pieces of one zip. Returns 0 on success, -2 when
	 * free space runs low, and -1 on any exception.
	 */
	public int unzipAll()
	{
		// lengthRemaining restarts at the download total, so extraction progress counts
		// uncompressed bytes against that same estimate.
		resetRemainings();
		handleEventMessage("EVENT_EMPTY_SEC_PROGRESS_BAR");
		
		String destdir = Environment.getExternalStorageDirectory() + getString(R.string.storage_directory);

		String strarry[] = new String[zipfiles.size()];
		zipfiles.toArray(strarry);
		FileInputStream[] isarry = new FileInputStream[strarry.length];
		Vector<FileInputStream> vfis = new Vector<FileInputStream>();
		
		try {
			for (int zcnt = 0; zcnt < strarry.length; zcnt++) {
				isarry[zcnt] = new FileInputStream(destdir + strarry[zcnt]);
				vfis.addElement(isarry[zcnt]);
			}
		} catch (Exception ex) {
		}
		StatFs astats = new StatFs(Environment.getExternalStorageDirectory().getPath());
		int rdIndex = 0;
		try {
			// SequenceInputStream joins the part streams in zipfiles order, so ZipInputStream sees
			// one continuous archive.
			SequenceInputStream sis = new SequenceInputStream(vfis.elements());
			
			ZipInputStream zis = new ZipInputStream(sis);
			ZipEntry ze = null;
			
			long tot = 0;
			
			for (int zcnt = 0; zcnt < TIME_REMAININGS_MAX; zcnt++) {
				timeRemainings[zcnt] = 0;
			}
			
			int timeIndex = 0;

			while ((ze = zis.getNextEntry()) != null) {
				long startTime = System.currentTimeMillis();
				Log.d("Decompress", "Unzipping " + ze.getName());

				long count = 0;
				long dl = 0;
				// The same StatFs is refreshed before every entry so that the space check sees
				// what earlier entries used.
				astats.restat(Environment.getExternalStorageDirectory().getPath());
				long lAvail = (long)astats.getBlockSize() * (long)astats.getAvailableBlocks();
				lAvail = lAvail / 1048576;

				// Streams are closed before returning -2; run() then posts the exit event.
				if(lAvail <= 2 * maxFileLength){
					currentFileName = null;
					handleEventMessage("EVENT_NOT_ENOUGH_FREE_SPACE");
					zis.close();
					sis.close();
					return -2;
				}

				String thisfile = ze.getName();
				FileOutputStream fout = new FileOutputStream(entryFile(thisfile));
				byte[] b = new byte[1024];

				while ((count = zis.read(b, 0, 1024)) > 0) {
					fout.write(b, 0, (int)count);
					tot += count;
					dl += count;
					lengthRemaining -= count;
				}
				zis.closeEntry();
				fout.close();

				// A part is closed and deleted once the bytes extracted pass its end offset plus
				// the LARGEST_FILE margin; for part 0 that means more than 94,371,840 + 31,457,280
				// = 125,829,120 bytes.
				if (tot - LARGEST_FILE > zipBlockSize * (rdIndex+1)) {
					if(isarry[rdIndex] != null) {
						isarry[rdIndex].close();
						isarry[rdIndex] = null;
						new File(destdir + strarry[rdIndex]).delete();
						rdIndex++;
					}
				}
				
				long now = System.currentTimeMillis();
				// Same estimate as in the download loop, but measured per entry: remaining bytes
				// times the entry's milliseconds divided by its bytes.
				timeRemainings[timeIndex] = (lengthRemaining * (now - startTime)) / dl;
				timeIndex++;
				if (timeIndex >= TIME_REMAININGS_MAX) {
					timeIndex = 0;
				}
				
				long totaltime = 0;
				int totalfinds = 0;
				
				for (int zcnt = 0; zcnt < TIME_REMAININGS_MAX; zcnt++) {
					if (timeRemainings[zcnt] != 0) {
						totaltime += timeRemainings[zcnt];
						totalfinds++;
					}
				}
				
				timeRemaining = totaltime / Math.max(totalfinds, 1);

				handleEventMessage("EVENT_UNZIP_TIME_REMAINING");
				handleEventMessage("EVENT_INC_PROGRESS_BAR");

			}
			zis.close();
			sis.close();

			// close and delete the split files that are still open
			for (; rdIndex < vfis.size(); rdIndex++) {
				if (isarry[rdIndex] != null) {
					isarry[rdIndex].close();
					isarry[rdIndex] = null;
					new File(destdir + strarry[rdIndex]).delete();
				}
			}

		} catch (Exception ex) {
			Log.e("Decompress", "unzip", ex);
			// On failure only the part at rdIndex is deleted; earlier parts were already removed
			// and later ones stay on disk.
			new File(destdir + strarry[rdIndex]).delete();
			return -1;
		}
		
		// Clearing this lets onDestroy finish normally without ending the process.
		isProcessing = false;
		return 0;
	}

	private File entryFile(String name) throws IOException {
		// The canonical path of each entry must start with the canonical home directory plus a
		// separator; a name such as "../x" resolves outside it and throws IOException.
		String basePath = new File(homeDirPath).getCanonicalPath() + File.separator;
		File out = new File(homeDirPath + name);
		if (!out.getCanonicalPath().startsWith(basePath)) {
			throw new IOException("Zip entry outside of target directory: " + name);
		}
		return out;
	}

	private void incrementProgress() {
		// Also resets the secondary bar. The primary value is total minus remaining; for example
		// 62,914,560 - 31,457,280 = 31,457,280.
		pbarDialog.setSecondaryProgress(0);
		currSecProgress = 0;
		pbarDialog.setProgress((int)(getTotalLength() - lengthRemaining));
	}
	
	private void fillProgress() {
		currProgress = pbarDialog.getMax();
		pbarDialog.setProgress(currProgress);
	}

	private void incrementSecondaryProgress() {
		++currSecProgress;
		// 31,457,280 / 102,400 = 307 after truncation. With a maximum of 62,914,560 the step m is
		// 204,933, and the secondary bar is set only while count * m stays below the maximum.
		int a = zipBlockSize / (100 * 1024);
		
		if (a <= 0) {
			a = 1;
		}
		
		int m = pbarDialog.getMax() / a;
		
		int res = currSecProgress * m;
		
		if (res < pbarDialog.getMax()) {
			pbarDialog.setSecondaryProgress(res);
		}
	}
	
	private void fillSecondaryProgress() {
		// VIDEO_FILES_COUNT comes from SDLConstants.
		currSecProgress = VIDEO_FILES_COUNT;
		pbarDialog.setSecondaryProgress(currSecProgress);
	}
	
	private void emptySecondaryProgress()
	{
		currSecProgress = 0;
	}
	
	private void resetRemainings() {
		// Restarts the remaining bytes at the current total and clears the time estimate.
		lengthRemaining = getTotalLength();
		timeRemaining = 0;	
	}
	
	private void handleEventMessage(String event){
		// Wraps the event name as the only true key in a Bundle and queues it on the handler,
		// whose thread runs handleMessage.
		Message outMessage = new Message();
		Bundle outBundle = new Bundle();
		outBundle.putBoolean(event, true);
		outMessage.setData(outBundle);
		handler.sendMessage(outMessage);
	}
}
