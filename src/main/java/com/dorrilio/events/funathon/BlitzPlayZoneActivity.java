/*
 * Runs a timed typing game for one numbered event. A start/stop click shows a passage from a fixed
 * list, clears and enables the input field, and starts a one-hour CountDownTimer from full; its
 * ticks update the elapsed seconds and the clock label. A text watcher compares the trimmed input
 * with the shown passage on each change, turning it green and enabling submit only on an exact,
 * case-sensitive match. Submitting a match stops the timer, swaps in the completed layout, shows a
 * dialog and stores the seconds for the event. When a positive time is already stored, the game is
 * skipped and the user swipes through that event's passages.
 */
package com.dorrilio.events.funathon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * Blitz to type out the shown content as fast as possible.
 * <p>
 * While the user types, the text color hints whether the typed text matches
 * the shown (case-sensitive) content exactly, and the timer keeps running.
 * <p>
 * Once the typed text matches the shown content and is submitted, the event
 * is marked as completed with the elapsed time.
 *
 */
public class BlitzPlayZoneActivity extends FunathonActivity {

    ///////////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////////
    public static final String TAG = "BlitzPlayZoneActivity";

    // Intent extra info
    protected static String EVENT_NO_EXTRA = TAG + ".EventNo";

    // Countdown timer
    protected static int TOTAL_TIME = (60 * 60 * 1000);
    /**
     * TOTAL_TIME is one hour in milliseconds (60 * 60 * 1000 = 3,600,000), the longest a run can
     * count. With a tick every COUNTDOWN_INTERVAL of 1000 ms, the clock label moves once per
     * second.
     */
    protected static int COUNTDOWN_INTERVAL = 1000;
    /**
     * Number of passages per event. Event n owns the list slice starting at (n - 1) * MAX_COUNTER,
     * so event 1 uses indices 0 to 14 and event 3 uses 30 to 44.
     */
    protected static int MAX_COUNTER = 15;

    ///////////////////////////////////////////////////////////////////////////
    // Member variables
    ///////////////////////////////////////////////////////////////////////////
    // Event number, 1 to 5, from the intent extra
    protected int mEventNo;

    // Start/Stop button
    protected Button mStartStopButton;
    /**
     * Enabled only while the text watcher sees a match; every reset through setContentTypeView
     * disables it again.
     */
    protected Button mSubmitButton;

    // Time counter in seconds
    protected TextView mTimeView;
    /**
     * Whole seconds since the current run began, recomputed on each tick. In onCreate it first
     * holds the stored time for the event, and there any positive value means the event is done.
     */
    protected int mTimeElapsedSec;
    /**
     * Created only on the play path in onCreate, so it stays null when the event was already
     * completed.
     */
    protected CountDownTimer mCountDownTimer;

    // Content
    protected TextView mContentView;
    /**
     * Filled by initializeContentList, which onCreate calls after initComponents, so it is still
     * null while the play views are being set up.
     */
    protected List<String> mContentList;
    /**
     * Has two meanings. During play it is a direct index into mContentList. After completion it is
     * a swipe position where 0 is the completed message and k shows list entry k - 1; event 2
     * therefore swipes over positions 16 to 30 to show entries 15 to 29.
     */
    protected int mContentPos;

    // Current state of the blitz game
    public enum BlitzState {
        /**
         * Held from onCreate until the first start/stop click; the input field is disabled during
         * this state.
         */
        START,
        /**
         * Entered on the first start/stop click and never left in this class, so every later click
         * takes the STOP branch.
         */
        STOP};

    /**
     * Tells the start/stop listener whether this is the first click, and lets the text watcher
     * skip the keyboard check before play begins.
     */
    protected BlitzState mBlitzState;
    /**
     * Field the typed passage is read from. It is cleared and enabled or disabled only through
     * setContentTypeView.
     */
    protected MenuLessEditText mContentTypeEText;

    // Number of start/stop clicks, used to pick the next content
    protected int mClickCounter;

    /**
     * Starts a run, or restarts it with a new passage. The first click flips the state to STOP,
     * zeroes the elapsed time and relabels the button. Any later click cancels the running timer
     * instead. Both paths then pick the next passage, reset the input and start the timer again.
     */
    protected View.OnClickListener mStartStopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When a non-default keyboard is detected, the click does nothing else; the check
            // itself has already shown a toast and the keyboard picker.
            if (!isNonDefaultKeyboardInUse()) {
                // set focus on keyboardWidget
                showKeyboard(mContentTypeEText);
                switch (mBlitzState) {
                    case START:
                        mBlitzState = BlitzState.STOP;
                        mTimeElapsedSec = 0;
                        mStartStopButton.setText(getResources().getString(R.string.stop_text));
                        mStartStopButton.setTextColor(getResources().getColor(R.color.white));
                        break;

                    case STOP:
                        // Stop the timer
                        mCountDownTimer.cancel();
                        break;
                }

                // Set next content to type
                mContentPos = ((mEventNo - 1) * MAX_COUNTER) + (mClickCounter % MAX_COUNTER);
                // Incremented after use, so the first click of each activity lands on the base
                // index.
                mClickCounter++;
                mContentView.setText(mContentList.get(mContentPos));
                // Clears the field, which fires the text watcher, and leaves submit disabled until
                // the new passage is matched.
                setContentTypeView(true);
                // CountDownTimer.start counts from the full duration again, so each passage is
                // timed from zero, whether it is the first run or a restart.
                mCountDownTimer.start();
            }
        }
    };

    /**
     * Completes the event only when the trimmed input equals the shown passage exactly; on a
     * mismatch the click does nothing. The completed text, the dialog and the stored preference
     * all read mTimeElapsedSec after the cancel, so all three carry the same seconds.
     */
    protected View.OnClickListener mSubmitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compare the content you have entered to the actual content in the list
            if (mContentList.get(mContentPos).equals(mContentTypeEText.getText().toString().trim())) {
                // Stop the timer, so the completed text keeps the time taken
                mCountDownTimer.cancel();
                // Swiping starts from the completed text, position 0
                mContentPos = 0;
                // Replaces the whole play layout with the completed layout, so the play views are
                // no longer on screen after this call.
                initializeCompletedView(R.string.event_just_completed_text);
                // Refresh view so that the view can be swiped right.
                mEventCompletedView.setOnTouchListener(mSwipeTouchListener);

                // The dialog shows the time as mm:ss from the last tick; for example 95 seconds
                // appear as 01:35.
                initDialog(R.layout.layout_dialog);
                displayDialog(getResources().getString(R.string.event_completed_success_title),
                        getResources().
                                getString(R.string.event_completed_success,
                                        getFormattedTimerValue()));

                // Stores the seconds under this event number. A later onCreate treats any positive
                // stored value as completed and opens straight into the completed view.
                mPreferenceMgr.setPrefEvent(mEventNo, mTimeElapsedSec);
            }
        }
    };

    /**
     * Set only after setContentView switches to the completed layout. It shows either the
     * completed message or one passage, chosen by mContentPos.
     */
    protected TextView mEventCompletedView;


    /**
     * Moves mContentPos around a ring of MAX_COUNTER + 1 positions: 0 for the completed message,
     * and base + 1 to base + MAX_COUNTER for the event's passages. Both directions wrap. For event
     * 1, swiping right from 0 goes to 15, the last passage, and swiping left from 15 returns to 0.
     */
    @NonNull
    private OnSwipeTouchListener mSwipeTouchListener = new OnSwipeTouchListener(mContext) {
        @Override
        public void onSwipeRight() {
            // Wrap around from the completed text to the last content
            if (mContentPos == 0) {
                // Position base + MAX_COUNTER shows list entry base + 14, the event's last
                // passage; for event 2 that is position 30 and entry 29.
                mContentPos = MAX_COUNTER + ((mEventNo - 1) * MAX_COUNTER);
            }
            // Go back from the first content to the completed text
            else if ((mContentPos - 1) == ((mEventNo - 1) * MAX_COUNTER)) {
                // Reached from position base + 1, which shows entry base, the first passage;
                // stepping lower would leave the event's slice.
                mContentPos = 0;
            }
            else {
                mContentPos--;
            }

            // Redraws from the position just set.
            setEventCompletedTextView();
        }

        @Override
        public void onSwipeLeft() {
            // Wrap around from the last content to the completed text
            if (mContentPos == (MAX_COUNTER + ((mEventNo - 1) * MAX_COUNTER))) {
                // From the last passage, one more step left returns to the completed message,
                // closing the ring.
                mContentPos = 0;
            }
            // Need to set the first content
            else if (mContentPos == 0) {
                // For event 4 this is 1 + 45 = 46, which shows list entry 45, the event's first
                // passage.
                mContentPos = 1 +  ((mEventNo - 1) * MAX_COUNTER);
            }
            else {
                mContentPos++;
            }

            setEventCompletedTextView();
        }
    };

    /**
     * Creates an intent to start this activity.
     *
     * @param context
     *          calling activity context.
     * @param eventNo
     *          Event number
     *
     */
    public static Intent newIntent(Context context, int eventNo) {
        Intent intent = new Intent(context, BlitzPlayZoneActivity.class);
        // The extra key is the class tag plus ".EventNo"; onCreate reads it back under the same
        // key.
        intent.putExtra(EVENT_NO_EXTRA, eventNo);
        return intent;
    }

    /**
     * Returns true when the selected input method's identifier contains either checked substring,
     * after showing a toast and opening the input method picker. Callers treat true as "do nothing
     * now": the start/stop click ignores the press and the text watcher skips its match update.
     * The setting is read again on every call, so a keyboard switched in the picker counts on the
     * next click or keystroke.
     */
    private boolean isNonDefaultKeyboardInUse() {
        // get current keyboard
        String currentKeyboard = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        Log.d(TAG, "keyboard: " + currentKeyboard);

        if (currentKeyboard.contains("swype") || currentKeyboard.contains("swift")) {
            mToastUtils.show(R.string.use_default_keyboard);
            showKeyboardPicker(mContentTypeEText);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Chooses between two layouts from the stored time. A positive value means the event was
     * finished earlier: the completed view is shown with that time and only swiping is wired, with
     * no timer or play views. Otherwise the play layout, its views and the timer are set up in
     * START state. The passage list is filled on both paths because swiping and matching both read
     * it.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the event number from the intent extra.
        Bundle args = getIntent().getExtras();
        // Falls back to event 1 when the extra is missing, which puts the game on the first slice
        // of passages.
        mEventNo = args.getInt(EVENT_NO_EXTRA, /* defaultValue = */1 );

        // Check if the event was already been completed, in which case, the layout
        // for completed text will be displayed.
        mTimeElapsedSec = mPreferenceMgr.getPrefEvent(mEventNo);
        // Only a positive stored time counts as completed; zero takes the play path.
        if (mTimeElapsedSec > 0) {
            initializeCompletedView(R.string.event_completed_text);
            mToastUtils.show(getString(R.string.swipe_instruction));
            // Only swipe functionality for the completed text view
            mEventCompletedView.setOnTouchListener(mSwipeTouchListener);
        }
        else {
            mBlitzState = BlitzState.START;
            setContentView(R.layout.layout_blitz_play_zone);
            initComponents();
            // Initialize the countdown timer
            initializeCountDownTimer();
        }
        // Each new activity starts passage selection at the event's base index.
        mClickCounter = 0;

        initializeContentList();
        // The title formats the event number into the blitz string resource, and the up arrow is
        // enabled on the action bar.
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(
                getString(R.string.blitz_text, mEventNo));
    }

    @Override
    protected void onDestroy() {
        // The timer exists only on the play path; stop it so it does not outlive the activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Switches to the completed layout and shows textResId formatted with the current
     * mTimeElapsedSec as mm:ss. It is called with the just-completed string after a submit and
     * with the already-completed string from onCreate.
     */
    private void initializeCompletedView(int textResId) {
        setContentView(R.layout.layout_blitz_play_zone_completed);
        mEventCompletedView = (TextView) findViewById(R.id.content_completed_textview);
        String time = getFormattedTimerValue();
        mEventCompletedView.setText(getResources().getString(textResId, time));
        setStyleForCompletedView();
    }

    /**
     * Shared by the first completed view and by swiping back to position 0, so both give the
     * message the same look.
     */
    private void setStyleForCompletedView() {
        // Centered green text for the completed message
        mEventCompletedView.setGravity(Gravity.CENTER);
        mEventCompletedView.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * Posts the update with a 50 ms delay and reads mContentPos only when the runnable runs, so
     * two swipes inside that window both show the latest position. Position 0 shows the
     * already-completed wording, not the just-completed one, even right after a submit.
     */
    private void setEventCompletedTextView() {
        mEventCompletedView.postDelayed(new Runnable() {
            public void run() {
                if (mContentPos == 0) {
                    String time = getFormattedTimerValue();
                    mEventCompletedView.setText(getResources().
                            getString(R.string.event_completed_text, time));
                    setStyleForCompletedView();
                }
                else {
                    // Swipe positions are one ahead of list indices because position 0 belongs to
                    // the completed message.
                    mEventCompletedView.setText(mContentList.get(mContentPos - 1));
                    // Left-aligned black text for the content
                    mEventCompletedView.setGravity(Gravity.LEFT);
                    mEventCompletedView.setTextColor(getResources().getColor(R.color.black));
                }
            }
        },50);
    }

    /**
     * Fills the fixed passage list in event order: entries (n - 1) * MAX_COUNTER up to n *
     * MAX_COUNTER - 1 belong to event n, so event 5's slice ends at index 74. Matching compares
     * characters exactly, so escaped characters such as non-breaking spaces and curly quotes must
     * be typed as those same characters.
     */
    private void initializeContentList() {
        mContentList = new ArrayList<>();
        mContentList.addAll(Arrays.asList(
                "74% of smartphone users use their mobile phone to help with shopping, of which 79% ultimately making a purchase.",
                "In 1993, world\u2019s first Smartphone was debuted at Florida\u2019s Wireless World Conference by BellSouth Cellular, it has a LCD touch screen display.",
                "All in all, 62% of digital media usage time is spent on a mobile device. Mobile first is the mantra nowadays.",
                "The actual name of Android Mascot is Bugdroid, though this is not official, Google team call it by this name.",
                "Fastboot\u00a0is a diagnostic\u00a0protocol\u00a0included with the SDK package used primarily to modify the\u00a0flash\u00a0filesystem\u00a0via a\u00a0USB\u00a0connection from host computer.",
                "Google art project: Browse super his-res photos of artwork from over 400 of the\u00a0world\u2019s greatest art museums.",
                "Basic4android\u00a0is a commercial product similar to Simple.[38]\u00a0It is inspired by Microsoft\u00a0VB 6\u00a0and Microsoft\u00a0Visual Studio.",
                "If you didn\u2019t know, a mobile phone is a portable telephone that can make and receive calls over a radio frequency carrier.",
                "When Apple CEO Steve Jobs first introduced the iPhone in 2007, he made a prank call to a nearby Starbucks and ordered 4,000 lattes.",
                "Mobile internet consumption is now growing at the expense of all other media and 71% of internet consumption will be via mobile.",
                "The report, by media firm Zenith titled Media Consumption Forecasts, forecasts that the average time spent with mobile internet globally will grow 27.7%.",
                "It\u2019s always 9:41 am in iPhone ads.\u00a0Apple events start at 9am and the ads are timed to appear about 40 minutes into the presentations.",
                "The first publicly used phone to run Android was HTC Dream. The HTC Dream was first released in October 2008.",
                "Mobile apps account for 54% of the total time spent consuming digital media, and mobile browsers account for another 8% of total time.",
                "Mobile phone users mostly spend their time on games and social networking (49% and 30% respectively). How much time do you spend on mobile?",
                "Kivy\u00a0is an open source\u00a0Python\u00a0library for developing\u00a0multitouch\u00a0application software\u00a0with a\u00a0natural user interface\u00a0(NUI) for a wide selection of devices.",
                "Back when the iPhone was being developed, the codename for the as-yet unnamed phone was \u201cPurple\u201c. Their section at Apple Headquarters was called as \u201cPurple Dorm\u201d.",
                "Before Apple ever released the iPhone, Cisco Systems had originally patented the name. In fact, they sued Apple for calling its smartphone an iPhone. ",
                "Project Fi is a program to deliver a fast, easy wireless experience in close partnership with leading carriers, hardware makers, and our users.",
                "Neil Papworth, a 22 year old software programmer from Reading, sent the first text message when he wished his friend Richard Jarvis of Vodafone: \"Merry Christmas.\".",
                "Samsung is known to have its fingers in many a pie. Its technology expertise stretches from smart phones, to smart TVs, to smart appliances, and soon, to smart cars.",
                "There is no shortage of leaks for the upcoming Google-branded Pixel phones, and the latest ones in line suggest that the smartphones will come with Android 7.1 Nougat.",
                "LG introduced the K7 smartphone in India earlier this year, and now the company has added some interesting features specifically for visually challenged users.",
                "Android operating system was developed as a platform for digital cameras. \u00a0But Google later changed its focus to smart phones as it saw its potential.",
                "Bharti Airtel Limited operates in 18 countries. Airtel provides GSM, 3G and 4G LTE mobile services. It is the third largest in the world with 325\u00a0million subscribers.",
                "Samsung makes iPhone\u2019s processors.\u00a0Samsung and Apple may be arch rivals in the smartphone arena, but that\u2019s not stopping\u00a0Apple from contracting Samsung to make its computer chips.",
                "The market intelligence firm\u00a0IDC\u00a0estimates that the worldwide mobile worker population will increase\u00a0from just over 1 billion in 2010 to more than 1.3 billion by 2016.",
                "Mobile phones emit radiofrequency fields a 1000 times greater than what is emitted from base stations. It\u2019s obvious that this increased emission is likely to increase the risk of cancer.",
                "Video calling is the next best thing to being with someone in person. Google Duo\u00a0\u2014 a simple 1-to-1 video calling app is now available to keep it simple and effective.",
                "According to StatCounter, 37% of website visits in 2015 were generated by mobile web browsers. At the end of 2015 the most popular browser was Chrome Mobile with 36.93% market share.",
                "Google's\u00a0conversational assistant is in the same vein as Cortana and Siri. Google Assistant will be on phones and wearables, too, and Google says that it will be better at picking out the context of what you're doing than any of its\u00a0competitors.",
                "The Nokia 1100 is a basic GSM mobile phone produced by Nokia. 250 million 1100s have been sold since its launch in late 2003, making it the world's best selling phone handset and the best selling consumer electronics device in the world at the time.",
                "Panasonic India is scouting for companies to acquire in the next 6-9 months to develop artificial intelligence (AI) and Machine learning technologies, which it wants to integrate with its future smartphones to differentiate from rival vendors in the crowded yet fast growing market.",
                "The first mobile phone was the\u00a0Motorola Dyna TAC 8 invented in 1973 by Martin Copper, a senior employee at Motorola. It could only store 30 contacts with a weight of around 1.1 kg and offered talk time of 30 minutes. It\u2019s retail price? Roughly $3,999.",
                "According to\u00a0Forbes, Samsung has 510 patents in\u00a0the mobile sector as of 2015.\u00a0After the South Korean manufacturer, we have Google with 308, Microsoft with 222, and then Apple with 83. In the last ten years, Samsung has filed far more of these patents than any other tech company.",
                "Telecom regulator TRAI will soon initiate a consultation process for formulating a framework to govern machine-to-machine communication and Internet of Things technologies that are at the heart of concepts such as smart homes and smart cars.",
                "The Vivo X5 Max, recently launched Oppo R5 as the world's slimmest phone that measures 4.85mm thick. The Vivo X5 Max features a 1080p super AMOLED display screen which is also the world's thinnest screen with a thickness of only 1.36mm",
                "Corona SDK\u00a0is a\u00a0software development kit\u00a0(SDK) created by Walter Luh, founder of\u00a0Corona Labs Inc.. Corona SDK allows\u00a0software programmers\u00a0to build\u00a0mobile applications\u00a0for iPhone, iPad and Android devices.",
                "Google is no stranger to acquisitions, and their latest purchase makes company Urban Engines part of the Maps team. But what is the purpose of this merger? Urban Engines has been collecting location-based analytics data since 2014.",
                "South Korea has the best broadband service in the world, with an average download throughput of 33.5 megabits per second-nearly three times the speed of second-place Hong Kong-an average upload throughput- more than twice that of Hong Kong, and has 100 percent broadband penetration.",
                "Nowadays Google and Android are synonymous with each other, but you may be surprised to find out that was not always the case. Android was founded in 2003 by Andy Rubin, Rich Miner, Nick Sears, and Chris White who were not part of Google!",
                "The first couple versions of Android were not named after desserts. Android 1.0 was sometimes called \u201cAlpha\u201d or \u201cAstro Boy.\u201d Android 1.1 kind has a\u00a0dessert name, but not in the order that we know today. It was known internally as \u201cPetit Four,\u201d which is a small French appetizer.",
                "If there is an Android version that can be called a failure it would be Honeycomb. Google eventually scrapped Honeycomb and built future versions of Android to work on all screen sizes.",
                "With a C# shared codebase, developers can use\u00a0Xamarin\u00a0to write native iOS, Android, and Windows apps with native UI and share code across multiple platforms. Over 1 million developers use Xamarin's products in more than 120 countries around the world as of May 2015.",
                "Delphi\u00a0can also be used for creating Android application in the\u00a0Object Pascal\u00a0language. Delphi 10 Seattle, developed by\u00a0Embarcadero. User interfaces are developed using the cross platform GUI framework\u00a0Firemonkey.",
                "We all are a little irritated by the ever increasing mobile bills we pay. Well, imagine being\u00a0Celina Aarons, who got the biggest shock of her life when she opened her cell phone bill and found she owed\u00a0$201,000.",
                "The first real camera phone was produced by Sharp and released in Japan by J-Phone in November of 2000. The J-SH04 (Now Softbank Mobile) could take photos, like the one on the right at 110,000-pixel resolution or 0.11-megapixels.",
                "Now you can build with LEGO bricks using Google Maps as your baseplate in Chrome. Google and LEGO have built an excellent creative academy that shows you how to build your own LEGO cities and\u00a0LEGO-fied versions of popular landmarks.",
                "Way back in 2010 Sony (Ericsson) launched the LiveView watch. It connected to Android phones to display\u00a0Twitter feeds, RSS feeds, SMS, and control the phone\u2019s media player. In 2013 Sony launched the SmartWatch 2 with many of the same features and Samsung came into play later.",
                "When the Red Cross recently used Mobile to raise funds for Haiti (in $10 increments), almost $5 million was raised in less than 48 hours; to-date, more than $30 million has been raised \u2013 all via Mobile. Mobile actually changes lives of people.",
                "iFixit has published its teardown of the iPhone 7 Plus. The teardown reveals that the iPhone 7 sports 2GB of LPDDR4 RAM, manufactured by Samsung. To recall, the iFixit teardown of the iPhone 7 Plus revealed a Samsung-made 3GB LPDDR4 RAM module.",
                "65% of smartphone users don\u2019t download a single app in any given\u00a0month. Despite the fact that almost\u00a02.8 billion people\u00a0are using smartphones in the world, a\u00a0Comscore reports says that only 35% of users are downloading an\u00a0app in a given month.",
                "Google Tango lets you see more of your world. Just hold up your phone, and watch as virtual objects and information appear on top of your surroundings. So no matter where you are, there's always a richer, deeper experience to engage with, explore and enjoy.",
                "AMOLED (active-matrix organic light-emitting diode) is a display technology used in smartwatches, mobile devices, laptops, and televisions. OLED describes a specific type of thin-film-display technology in which organic compounds form the electroluminescent material, and active matrix refers to the technology behind the addressing of pixels.",
                "What is Dalvik? Dalvik is a virtual machine that runs applications and code written in Java. A standard Java compiler turns source code into Bytecode, then compiled into a .dex file that the Dalvik VM can read and use.",
                "iPhone 5 Black Diamond is the costliest phone in the world, which costs $15 million.  It will take nine weeks to build, made of 135 gram solid gold of 24 carat and the chassis was inlaid with 600 white diamonds.",
                "Samsung is facing one of its most turbulent times in recent history because of the safety issues with Galaxy Note 7, related to a battery flaw that could result in an explosion. However, the company is trying to control damage to its reputation.",
                "China Mobile is the world's largest mobile phone operator by subscribers with about 835 million. China Mobile operates a GSM network. In 2003 and again in 2007, China Mobile provided mobile services on Mount Everest. Only a handful of people could have validated it.",
                "Insomnia, confusion and headaches are caused due to mobile phone radiation. Experts have identified ringxiety, nomophobia, telephonophobia and frigensophobia as conditions that can affect people. Nomophobia is the fear of being without your mobile phone or losing your signal. Do you have it?",
                "The first mobile phone call in India was made by the then Union Telecom Minister Sukh Ram and the then Chief Minister of West Bengal Jyoti Basu spoke to each other. It happened on on July 31, 1995. It was a first for India.",
                "Mobile marketing is about much more than sending text messages, there are MANY effective ways Mobile technology can be utilized to grow your business such as: QR codes, Mobile commerce, Mobile websites, using Bluetooth and GPS technology, and much, much more!",
                "TabTimes dropped the iPhone 7 and iPhone 7 Plus 12 times covering all sides and angles. Despite dropping from two different heights, both the iPhone managed to survive the drops without their displays shattering, though there were scratches on the body.",
                "Google\u2019s Creative Sandbox is a guide to ideas that blend creativity with technology. It shows you how to use new technology to solve problems for businesses and organizations and ties together with their excellent educational resources\u00a0Think With Google\u00a0and\u00a0Our Mobile Planet.",
                "A virtual reality headset provides immersive virtual reality for the wearer. VR headsets are widely used with computer games but they are also used in other applications, including simulators and trainers. They comprise a head-mounted display, stereo sound, and head motion tracking sensors.",
                "I\u2019m sure you\u2019ve explored Google Earth, but did you know that you can fly through space with Google Sky? In addition to exploring our solar system and distant constellations, you can also check out the awe-inspiring topography of\u00a0Google Moon\u00a0and\u00a0Google Mars.",
                "At I/O developer conference, Google unveiled Google Home, a hardware device shipping later this year, and Google Assistant, a conversational digital personal assistant.\u00a0The Home is a small round gadget with microphones and speakers that's always listening for your questions and commands.",
                "The GSMA Mobile World Congress is a combination of the world's largest exhibition for the mobile industry and a conference featuring prominent executives representing mobile operators, device manufacturers, technology providers, vendors and content owners from across the world.",
                "When the first prototype of Apple's iPod was shown to Steve Jobs, he dropped it in an aquarium and used the air bubbles to prove there was empty space and it could be made smaller. Now we know how it created a revolution.",
                "Voice over Long-Term Evolution (VoLTE) is a standard for high-speed wireless communication for mobile phones and data terminals. It is based on the IP Multimedia Subsystem (IMS) network, with specific profiles for control and media planes of voice service on LTE defined by GSMA.",
                "Google Cardboard\u00a0is a\u00a0virtual reality\u00a0(VR) platform developed by\u00a0Google\u00a0for use with a\u00a0head mount\u00a0for a\u00a0smartphone. Named for its fold-out cardboard viewer, the platform is intended as a low-cost system to encourage interest and development in VR applications.",
                "When Steve Jobs accused Bill Gates of stealing from Apple, Gates said, \"I think it's more like we both had this rich neighbour named Xerox and I broke into his house to steal the TV set and found out that you had already stolen it.\"",
                "An iPhone contains about 0.0012 ounces of gold, 0.012 ounces of silver, and 0.000012 ounces of platinum, worth $1.52, $0.24, and $0.017 respectively. Apple recovered 2,204 pounds of gold from broken iPhones in 2015. That's worth about US$40 million. That\u2019s like iGold!!!",
                "Tango\u00a0is a\u00a0technology platform\u00a0developed and authored by\u00a0Google\u00a0that uses\u00a0computer vision\u00a0to enable\u00a0mobile devices, such as\u00a0smartphones\u00a0and\u00a0tablets, to detect their\u00a0position\u00a0relative to the world around them without using\u00a0GPS\u00a0or other external signals.",
                "The highest LTE penetration was in South Korea where it reached 97% as measured by Open Signal in 2015. The measurements are based on user contributions indicating the proportion of time users have LTE coverage. In terms of LTE speeds, the leader is Singapore with 37mbps.",
                "Xiaomi keen on working with Indian startups in mobile technology. Xiaomi, which recently closed a $1-billion funding round, is keen to work with Indian startups in mobile technology, content aggregation and connected devices. It is one of its key priorities in 2016.",
                "In the UK, sales of the Galaxy Note 7 were halted before September 2 2016, so only affected customers are those who pre-ordered the device. Following the global recall of the Galaxy Note 7, Samsung starts swapping devices in the UK. Customers in the US must wait a little longer.",
                "Love what you do. Please \"love\"!"
                ));
    }

    /**
     * Builds the one-hour timer; only the start/stop click starts it.
     */
    private void initializeCountDownTimer() {
        mCountDownTimer = new CountDownTimer(TOTAL_TIME, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed seconds are the time used so far out of TOTAL_TIME, and integer division
                // drops the partial second. For example, 3,592,500 ms left means 7,500 ms used,
                // which gives 7 seconds.
                mTimeElapsedSec = ((int) (TOTAL_TIME - millisUntilFinished)) / 1000;
                mTimeView.setText(getFormattedTimerValue());
            }

            // After the full hour no more ticks arrive, so the clock label and mTimeElapsedSec
            // keep their last values.
            @Override
            public void onFinish() {
            }
        };
    }

    // Determine the format of the output of the timer
    private String getFormattedTimerValue() {
        // Splits the seconds into minutes and remaining seconds, each zero-padded to two digits:
        // 125 seconds gives 02:05. Minutes are not folded into hours, so 3,599 seconds read 59:59.
        int minutesElapsed = mTimeElapsedSec / 60;
        int secondsElapsed = mTimeElapsedSec % 60;
        return String.format("%02d:%02d", minutesElapsed, secondsElapsed);
    }

    /**
     * Looks up the play views, so it must run after setContentView with the play layout. It wires
     * the text watcher and both click listeners, then leaves the field disabled and the passage
     * text empty until the first click.
     */
    private void initComponents() {
        mStartStopButton = (Button) findViewById(R.id.start_button);
        mSubmitButton = (Button) findViewById(R.id.submit_button);
        mTimeView = (TextView) findViewById(R.id.timer_view);
        mContentView = (TextView) findViewById(R.id.content_textview);

        mContentTypeEText = (MenuLessEditText) findViewById(R.id.blitz_type_content);

        mContentTypeEText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Short-circuit order matters here. Before play begins (state START) the keyboard
                // check is skipped. During play it runs on every change, and when it reports a
                // non-default keyboard the text color and the submit button are left as they were.
                if (mBlitzState != BlitzState.STOP ||
                    // Forces user to use default keyboard for entering blitz content
                    !isNonDefaultKeyboardInUse()
                ) {
                    // Green text and an enabled submit appear only on an exact trimmed match, so
                    // one wrong or missing character keeps submit disabled.
                    if (isContentMatched(charSequence.toString())) {
                        mContentTypeEText.setTextColor(getResources().getColor(R.color.green));
                        // Enables the submit button
                        mSubmitButton.setEnabled(true);
                    }
                    else {
                        mContentTypeEText.setTextColor(getResources().getColor(R.color.super_gray));
                        // Disables the submit button
                        mSubmitButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mStartStopButton.setOnClickListener(mStartStopClickListener);
        mSubmitButton.setOnClickListener(mSubmitClickListener);

        // This reset fires the text watcher while mContentList is still null, and isContentMatched
        // then returns false instead of reading the list.
        setContentTypeView(false);
        // Clear the content view until the blitz starts
        mContentView.setText("");
    }

    /**
     * Resets the typing area for a new passage (true), or locks it before play (false). The hint
     * is set only when enabling. The text is always cleared, which fires the text watcher, and the
     * clock label reads 00:00 until the next tick rewrites it.
     */
    private void setContentTypeView(boolean isEnabled) {
        if (isEnabled) {
            mContentTypeEText.setHint(getResources().getString(R.string.enter_content_hint));
        }
        mContentTypeEText.setText("");
        mContentTypeEText.setEnabled(isEnabled);
        mTimeView.setText("00:00");
        // By default, disables the submit button
        mSubmitButton.setEnabled(false);
    }

    /**
     * Trims only the typed side and compares case-sensitively. A passage typed with an extra
     * trailing space still matches, but one letter in a different case does not. A null list or
     * null input returns false rather than failing.
     */
    private boolean isContentMatched(String content) {
        return (
                mContentList != null &&
                content != null &&
                mContentList.get(mContentPos).equals(content.trim())
        );
    }


}
