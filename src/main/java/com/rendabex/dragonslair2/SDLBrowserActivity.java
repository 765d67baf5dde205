/*
 * Shows a web page in a full-size WebView framed by two curtain images, with a back button that
 * closes the curtains before leaving. Each resume slides the curtains outward from the centre, and
 * while they move blockInput makes processClick and the back key do nothing. Only the left curtain
 * carries callbackHandler, so each slide pair reports once, through EventHandler, to
 * animationFinished. That method unblocks input after an opening slide. When the slide was a
 * closing one started by the back button, it finishes the activity and turns off the exit
 * transition through a reflected overridePendingTransition call.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Method;

public class SDLBrowserActivity extends Activity implements SDLConstants {

    /**
     * Created as a field, so it belongs to the thread that builds the activity; handleMessage
     * turns curtain finish messages into animationFinished calls.
     */
    final EventHandler callbackHandler = new EventHandler();
    WebView browser = null;
    ViewGroup parent = null;
    Class<?> myTarget;
    Class<?>[] paramTypes = { Integer.TYPE, Integer.TYPE };
    Method overrideTransition = null;
    Activity instance = null;
    View btnInvis = null;
    View btnBack = null;
    String url = "";
    Curtain leftCurtain = null;
    Curtain rightCurtain = null;
    int width;
    int height;
    int halfwidth;
    GameSettings gameSettings = null;
    /**
     * Starts true so nothing reacts before the first opening slide completes; animateCurtains sets
     * it again before every slide.
     */
    boolean blockInput = true;
    /**
     * Only the animationFinished after the curtains open clears blockInput; others only check
     * whether the back button caused them.
     */
    boolean openingCurtains = true;

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Every non-DOWN event is consumed, so the UP that would normally fire a click never
            // reaches the button; a tap acts once, on DOWN, while clickListener still serves
            // key-driven clicks.
            if (e.getAction() != MotionEvent.ACTION_DOWN) {
                return true;
            }
            // processClick always returns false, so the DOWN itself is not consumed here.
            return processClick(v);
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            processClick(v);
        }
    };

    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Once btnInvis loses focus it is made unfocusable and disabled, so focus never
            // returns to it.
            if (v == btnInvis && !hasFocus) {
                btnInvis.setFocusable(false);
                btnInvis.setEnabled(false);
            }
        }
    };

    private void animateCurtains() {
        blockInput = true;

        // Only the left curtain gets the handler, so one slide pair yields one animationFinished
        // call rather than two.
        leftCurtain.setCallbackHandler(callbackHandler);
        leftCurtain.startSlide();
        rightCurtain.startSlide();
    }

    private void closeAnimation() {
        // Each curtain is paired with the centre as its second value, the reverse of onResume's
        // pairs, which makes this the closing slide.
        leftCurtain.setTranslation(0, halfwidth);
        rightCurtain.setTranslation(width, halfwidth);

        animateCurtains();
    }

    private View lastClickedView = null;

    public void animationFinished() {
        if (openingCurtains) {
            openingCurtains = false;
            blockInput = false;
 
            btnBack.setClickable(true);
        }
        // Also reached after an opening slide, but lastClickedView is the back button only once
        // that button has started a closing slide, because processClick records views only while
        // input is unblocked.
        if (lastClickedView == btnBack) {
            finish();
            try {
                // Zero animation ids make overridePendingTransition drop the exit transition that
                // finish() would otherwise play.
                overrideTransition.invoke(instance, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Called when the activity first is created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        height = getIntent().getIntExtra("availableHeight", -1);
        width = getIntent().getIntExtra("availableWidth", -1);
        // Integer half of the intent width, e.g. 800 gives 400 and 801 also gives 400; a missing
        // extra leaves width -1 and halfwidth 0.
        halfwidth = width / 2;

        setContentView(R.layout.l_browse);
        
        gameSettings = new GameSettings(this);
        if (gameSettings.getCompatibilityOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        url = getIntent().getExtras().getString("URL");
        btnInvis = findViewById(R.id.btnNoFocus);
        btnInvis.setOnFocusChangeListener(focusListener);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnTouchListener(touchListener);
        btnBack.setOnClickListener(clickListener);
        // Stays unclickable until animationFinished completes the first opening slide.
        btnBack.setClickable(false);
        parent = (ViewGroup) findViewById(R.id.RelativeMainLayout);
        browser = new WebView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // Index 0 makes the WebView the first child drawn, so the views from the layout draw over
        // it.
        parent.addView(browser, 0, params);
        browser.getSettings().setJavaScriptEnabled(true);
        // Scripts may not open windows and multiple windows are off, so every page stays in this
        // one view.
        browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        browser.getSettings().setSupportMultipleWindows(false);
        browser.getSettings().setLayoutAlgorithm(
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        browser.getSettings().setLoadsImagesAutomatically(true);
        final Activity activity = this;
        browser.setWebChromeClient(new WebChromeClient() {
            // WebView reports 0 to 100 while window progress runs to 10000, so a report of 45
            // becomes 4500.
            public void onProgressChanged(WebView view, int progress) {
                // Activities and WebViews measure progress with different
                // scales.
                activity.setProgress(progress * 100);
            }
        });

        leftCurtain = new Curtain(this, null, halfwidth, 0,
            R.drawable.leftscroll, Curtain.LEFT_CURTAIN, width, height);
        rightCurtain = new Curtain(this, null, halfwidth, width,
            R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);

        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        // A missing or empty URL leaves the browser blank.
        if (url != null && !url.isEmpty()) {
            browser.loadUrl(url);
        }
        
        if (instance == null) {
            instance = this;
        }
        try {
            myTarget = Class.forName("android.app.Activity");
            overrideTransition = myTarget.getDeclaredMethod(
                "overridePendingTransition", paramTypes);
            // Invoked here to suppress the entrance transition; a lookup failure is only logged,
            // and the null field then makes the later invoke throw into its own catch.
            overrideTransition.invoke(instance, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While blocked, the back key is still consumed, so it neither closes the activity nor
            // goes anywhere else.
            if (!blockInput) {
                processClick(btnBack);
                View uiLayout = findViewById(R.id.RelativeMainLayout);
                uiLayout.invalidate();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        // Returning false keeps the search key from opening the search UI.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Curtains start closed in the middle and open outward each time the activity resumes, and
        // input waits for them each time.
        openingCurtains = true;
        leftCurtain.setCallbackHandler(callbackHandler);
        // Each curtain is paired with its outer edge as the second value, the reverse of
        // closeAnimation, so this slide opens them.
        leftCurtain.setTranslation(halfwidth, 0);
        rightCurtain.setTranslation(halfwidth, width);
        animateCurtains();
    }

    public boolean processClick(View v) {
        // Clicks during a slide are dropped entirely, and lastClickedView is left unchanged.
        if (!blockInput) {
            lastClickedView = v;
            if (v == btnBack) {
                closeAnimation();
            }
        }
        // Always false, so a DOWN passed on by touchListener is not consumed.
        return false;
    }

    class EventHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            if (bundle.getBoolean(MSG_ANIMATION_FINISHED)) {
                animationFinished();
            }
        }

        /**
         * Replaces any pending what-0 message with one delayed by delayMillis; it carries no data,
         * so handleMessage finds no finish flag and ignores it.
         */
        public void sleep(long delayMillis) {
            this.removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayMillis);
        }
    }
}
