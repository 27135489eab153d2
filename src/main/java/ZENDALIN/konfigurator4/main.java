/*
 * Runs a single-screen configurator that talks to a device over a USB serial link at 9600 baud. It
 * reads 1000 numbered records (0-999) and one settings record (index 1000) into a table, lets the
 * user edit them in two overlapping editor panels, and sends them back or saves and loads them as
 * semicolon-separated CSV. The Activity lifecycle methods raise named events through processBA;
 * the underscore methods handle those events and share their state through static fields. Data
 * moves as hex text framed by LF and CR: _astreams_newdata decodes replies into _tablica_numerow,
 * _tablica_opisow and the settings fields, and _wyslij_nowe_ustawienia encodes them again, while
 * two of the three 100 ms timers drive device detection, retries and bulk sending.
 * _process_globals and _globals must run before _activity_create, because it fills the views and
 * arrays they allocate.
 */
package ZENDALIN.konfigurator4;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * handlers below reach every view through it, so they assume an instance has already passed
	 * afterFirstLayout.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. onCreate resets it, so each new
	 * instance waits for its own layout before activity_create is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed on as the
	 * first-time flag and also decides whether the SHELL event fires in shell mode.
	 */
	static boolean isFirst = true;
    /**
     * Lets the four _process_globals calls in initializeProcessGlobals run once per process,
     * although afterFirstLayout calls it on every creation.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public static anywheresoftware.b4a.objects.Timer _timer_szukania_usb = null;
public static anywheresoftware.b4a.objects.Timer _timer_wysylania_pliku = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static String _nazwa_aplikacji = "";
public static String _wersja = "";
public static anywheresoftware.b4a.phone.Phone.ContentChooser _cc = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
public static anywheresoftware.b4a.objects.UsbSerial _usb = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astreams = null;
public static String _fragment = "";
/**
 * Receive buffer. _astreams_newdata appends each incoming chunk and keeps the text across calls
 * until a complete LF...CR frame can be taken out or the buffer is discarded.
 */
public static String _odebrane = "";
/**
 * Becomes true on the first valid reply after the device is found, and false when the USB device
 * disappears. While it is false, the USB search timer keeps sending a record-0 request, and a
 * reply only sets this flag instead of advancing a download.
 */
public static boolean _stan_komunikacji = false;
/**
 * Countdown in timer1 ticks of 100 ms before a request is repeated. The value 30 used throughout
 * gives about 3 seconds.
 */
public static int _licznik_blokady = 0;
/**
 * Index of the next record. During a download it is the record timer1 asks for again after a
 * timeout; during a bulk send it is the record timer1 sends next.
 */
public static int _licznik_odczytanych = 0;
/**
 * Number of timeouts since the last record arrived. timer1 gives up when it reaches 3, and each
 * received record resets it to 0.
 */
public static int _licznik_prob = 0;
public static String _linia_ustawien = "";
/**
 * Set to 0 or 1 by the radio buttons in the settings editor. A downloaded settings record sets it
 * to byte 0, so any value from 0 to 255 can appear.
 */
public static int _tryb_k1 = 0;
/**
 * The settings editor leaves only one of the three time fields non-zero, chosen by the unit
 * spinner. Each field is kept within 0-255 because it travels as one byte.
 */
public static int _czas_k1s = 0;
public static int _czas_k1m = 0;
public static int _czas_k1g = 0;
/**
 * The editor stores 0 or 1. _wyslij_nowe_ustawienia sends 01 for any non-zero value, while
 * _cursor2csv writes 1 only for exactly 1.
 */
public static byte _dozwolone_sms_k1 = (byte) 0;
public static byte _dozwolone_sms_k2 = (byte) 0;
/**
 * The editor stores the character '0' or '1' here. The frame carries the character code of this
 * value, so '1' goes out as hex 31, not as 01.
 */
public static char _clip4all = '\0';
public static char _v_extended = '\0';
/**
 * The editor stores five characters here, or five Chr(255) characters when the password box is
 * unticked. _wyslij_nowe_ustawienia reads exactly indexes 0-4, so a shorter string makes it throw.
 */
public static String _tresc_hasla = "";
/**
 * Sent as two bytes, high byte first, so the editor clamps it to 999 before masking it with 1023.
 */
public static int _dodatkowych_adminow = 0;
/**
 * True while timer1 pushes all records to the device. While it is set, _astreams_newdata discards
 * every incoming chunk without buffering it.
 */
public static boolean _wysylam_ustawienia = false;
/**
 * Rows returned by LoadCSV in _wybierz_plik, each one a String array of columns.
 */
public static anywheresoftware.b4a.objects.collections.List _tabela_linii_pliku = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Folder chosen by _zapisz_plik. _button8_click writes the CSV there, so the field stays empty
 * until a save has been prepared.
 */
public static String _shared = "";
/**
 * _globals allocates each of these arrays with 1000 empty strings. Index i matches table row i and
 * record i on the device.
 */
public static String[] _tablica_numerow = null;
public static String[] _tablica_opisow = null;
/**
 * Holds the bytes of a file picked through _cc_result, and starts as an empty array.
 */
public static byte[] _plik_bin = null;

	/**
	 * processGlobalsRun is set before the calls and checked exceptions are wrapped in
	 * RuntimeException, so a failed initialization is not retried on a later creation.
	 */
	public static void initializeProcessGlobals() {
		 
         if (main.processGlobalsRun == false) {
	         main.processGlobalsRun = true;
			try {
		        		main._process_globals();
		starter._process_globals();
		httputils2service._process_globals();
		b4xcollections._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA and stores the display density for
		// BALayout scaling. A later instance finishes the one kept in previousOne instead, if that
		// one is still alive and is not this instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ZENDALIN.konfigurator4", "ZENDALIN.konfigurator4.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen)
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Cleared here and set again in afterFirstLayout, once the new layout has a measured size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to StarterHelper.startFromActivity, and this method posts it itself, with a
        // 5 ms delay, only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params at the
	 * measured size and calls afterFirstLayout once. The sizes _activity_create computes from
	 * percentages of the screen rely on this measured layout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced while it waited for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ZENDALIN.konfigurator4", "ZENDALIN.konfigurator4.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation is also announced as events: SHELL on the first run, then
        // CREATE with the objects the shell needs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ZENDALIN.konfigurator4.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here: the process globals, then the globals event that reaches _globals,
        // allocate the views and 1000-entry arrays that activity_create then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent is checked again after activity_create. If another instance is current by
		// then, this one skips the resume steps.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during activity_create (load and save) turn into entries only when the
        // options menu is built, so the menu is invalidated through reflection on API 11 and
        // later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
            	 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects the items added through AddMenuItem; onCreateOptionsMenu turns them into real menu
	 * entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when a handler named
            // activity_actionbarhomeclick exists. Reflection failures are printed and otherwise
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over building the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click on an item raises its lowercased event name plus _click. The load and save
			// items added in _activity_create reach _load_click and _save_click this way.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home item raises activity_actionbarhomeclick; every other item goes to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * The menu item title is passed as the sender of the click event.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Handed to table1._initialize together with the event prefix Table1; _table1_cellclick
     * carries that prefix.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Cached results of subExists, so each lookup happens on the first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted Runnable and reported as
			// consumed at once. Other keys, and older systems, go through runDirectly
			// synchronously.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result lets the
		 * back key finish the activity and sends other keys on to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as runDirectly but with no special back-key case: a null or true result
			// consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stored so that later getIntent calls return the newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout has run there is nothing to pause, and an instance that is no
        // longer current must not pause the process.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause reaches _activity_pause, which takes a keep-alive wake state that
        // _activity_resume releases again.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when pausing without finishing, so that the next onCreate can finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate has no earlier instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and skips the resume if, when the message runs, that instance is
     * gone or is no longer mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
	        if (current != mostCurrent)
	            return;
	        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only requestCode and resultCode; only processBA.onActivityResult gets
        // the intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * The globals event reaches _globals. It runs on every activity creation and replaces the view
	 * wrappers and both 1000-entry arrays, so their earlier contents are discarded.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * grantResults is read at the same index as permissions, so it must be at least as long.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// One event is raised per permission, which _zapisz_plik waits for.
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
           processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }
    /**
     * True from onCreate or onResume until an onPause that runs without dontPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public ZENDALIN.konfigurator4.table _table1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _maskededittext1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _maskededittext2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_ust = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _tryb_k1_m = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _tryb_k1_b = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust2 = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _maskededittext_czas = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _jednostka = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _sms_k1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _sms_k2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _clip_for_all = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _obsluga_powyzej_9 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _czy_haslo = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust4 = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _haslo = null;
public anywheresoftware.b4a.objects.LabelWrapper _label_ust5 = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _liczba_dod_adminow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_ust2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button_ust3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label24 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label25 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label26 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label27 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nazwa_pliku = null;
public ZENDALIN.konfigurator4.starter _starter = null;
public ZENDALIN.konfigurator4.httputils2service _httputils2service = null;
public ZENDALIN.konfigurator4.b4xcollections _b4xcollections = null;
/**
 * Loads the layout named Layout, then places views by percentages of the activity size:
 * PerXToCurrent(10) on a 1080-pixel-wide screen gives 108. It fills the table with 1000 rows from
 * the arrays plus a settings row at index 1000, and builds the entry editor (panel2) and settings
 * editor (panel_ust) at the same origin inside one scroll view. It then starts the three timers
 * and adds the load and save menu items. _firsttime is never read, so the same work runs on every
 * creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
int _left = 0;
int _top = 0;
int _height = 0;
int _s = 0;
int _odstep = 0;
int _top1 = 0;
int _top2 = 0;
int _top3 = 0;
int _top4 = 0;
int _top5 = 0;
int _top6 = 0;
int _top7 = 0;
int _top8 = 0;
int _top9 = 0;
int _top10 = 0;
mostCurrent._activity.LoadLayout("Layout",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_nazwa_aplikacji+_wersja));
mostCurrent._panel1.setLeft((int) (0));
mostCurrent._panel1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._panel1.setTop((int) (0));
mostCurrent._panel1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._label1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._label1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._button1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._button1.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
mostCurrent._button6.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button6.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._button6.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._button6.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._button6.setText(BA.ObjectToCharSequence("Wyślij wszystkie ustawienia"));
mostCurrent._button6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._label2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._label3.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._label3.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label3.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The table fills the lower 70 percent of panel1, starting 30 percent down. Its three column
// widths, 10, 30 and 60 percent of the width, add up to the full panel.
mostCurrent._table1._initialize(mostCurrent.activityBA,main.getObject(),"Table1",(int) (3));
mostCurrent._table1._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._panel1.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._table1._setheader(new String[]{"Lp.","Nr telefonu","Nazwa"});
mostCurrent._table1._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)});
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel4.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panel4.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._panel4.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel4.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
// These children are sized from panel4's own size, set just above. With panel4 800 px wide,
// label24 starts at 160 and is 480 wide.
mostCurrent._label24.setLeft((int) (mostCurrent._panel4.getWidth()*0.2));
mostCurrent._label24.setWidth((int) (mostCurrent._panel4.getWidth()*0.6));
mostCurrent._label24.setTop((int) (mostCurrent._panel4.getHeight()*0.2));
mostCurrent._label24.setHeight((int) (mostCurrent._panel4.getHeight()*0.1));
mostCurrent._label25.setLeft((int) (mostCurrent._panel4.getWidth()*0.02));
mostCurrent._label25.setWidth((int) (mostCurrent._panel4.getWidth()*0.96));
mostCurrent._label25.setTop((int) (mostCurrent._panel4.getHeight()*0.3));
mostCurrent._label25.setHeight((int) (mostCurrent._panel4.getHeight()*0.1));
mostCurrent._button5.setLeft((int) (mostCurrent._panel4.getWidth()*0.1));
mostCurrent._button5.setWidth((int) (mostCurrent._panel4.getWidth()*0.8));
mostCurrent._button5.setTop((int) (mostCurrent._panel4.getHeight()*0.7));
mostCurrent._button5.setHeight((int) (mostCurrent._panel4.getHeight()*0.2));
mostCurrent._panel4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._table1._clearall();
{
// Row i shows the index and the two array entries for i. The arrays must already hold 1000
// entries, which _globals provides.
final int step135 = 1;
final int limit135 = (int) (999);
for (_i = (int) (0); (step135 > 0 && _i <= limit135) || (step135 < 0 && _i >= limit135); _i = ((int)(0 + _i + step135))) {
mostCurrent._table1._addrow(new String[]{BA.NumberToString(_i),_tablica_numerow[_i],_tablica_opisow[_i]});
 }
};
// Row 1000 has no array entry and stands for the settings record. Its text column later holds the
// K1=...;+MN:... summary built from the settings fields.
mostCurrent._table1._addrow(new String[]{"","USTAWIENIA",""});
mostCurrent._table1._jumptorow((int) (0));
mostCurrent._panel1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The scroll view covers the whole activity, and its inner panel is 1.7 times the activity height:
// 2000 px becomes 3400 px.
mostCurrent._sv.Initialize(mostCurrent.activityBA,mostCurrent._activity.getHeight());
mostCurrent._sv.getPanel().setHeight((int) (mostCurrent._activity.getHeight()*1.7));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panel2.Initialize(mostCurrent.activityBA,"Panel2");
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// panel2 and panel_ust are both added at (0,0) with the full inner size; _table1_cellclick decides
// which one is visible.
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._panel2.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*1.7));
// _left is 1% of the width and _s is 30% of it; _height is 6% and _odstep 1% of the height. Each
// form row moves _top down by _odstep + _height, so on a 2000 px tall activity the rows start at
// 20, 160 and 300.
_left = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA);
_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA);
_s = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_odstep = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._label4.Initialize(mostCurrent.activityBA,"Label4");
mostCurrent._label4.setText(BA.ObjectToCharSequence("Numer telefonu:"));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._label4.getObject()),_left,_top,(int) (2*_s),_height);
mostCurrent._maskededittext1.Initialize(mostCurrent.activityBA,"MaskedEditText1");
// The field takes the rest of the row: it starts after the 1% margin, the 60% label and a 1% gap,
// at 62%, and is 100% - 3% - 60% = 37% wide, so it ends at 99%.
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._maskededittext1.getObject()),(int) (_left+2*_s+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-2*_s),_height);
// Nine positions, matching the nine bytes (18 hex digits) a number takes in a record frame.
mostCurrent._maskededittext1.setFormat("#########");
mostCurrent._maskededittext1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._maskededittext1.setPlaceholder(BA.ObjectToChar("0"));
mostCurrent._maskededittext1.setTextSize((float) (14));
_top = (int) (_top+_odstep+_height);
mostCurrent._label5.Initialize(mostCurrent.activityBA,"Label5");
mostCurrent._label5.setText(BA.ObjectToCharSequence(""));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._label5.getObject()),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),_height);
_top = (int) (_top+_odstep+_height);
mostCurrent._label6.Initialize(mostCurrent.activityBA,"Label6");
mostCurrent._label6.setText(BA.ObjectToCharSequence("Opis:"));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._label6.getObject()),_left,_top,_s,_height);
mostCurrent._maskededittext2.Initialize(mostCurrent.activityBA,"MaskedEditText2");
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._maskededittext2.getObject()),(int) (_left+_s+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)-_s),_height);
// 23 positions, matching the 23 bytes (46 hex digits) of text in a record frame.
mostCurrent._maskededittext2.setFormat("???????????????????????");
mostCurrent._maskededittext2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._maskededittext2.setPlaceholder(BA.ObjectToChar(" "));
mostCurrent._maskededittext2.setTextSize((float) (14));
// Two advances in a row leave an empty row above the buttons.
_top = (int) (_top+_odstep+_height);
_top = (int) (_top+_odstep+_height);
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
mostCurrent._button5.setText(BA.ObjectToCharSequence("Usuń dane"));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._button5.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),(int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
_top = (int) (_top+_odstep+_height);
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
mostCurrent._button2.setText(BA.ObjectToCharSequence("Zamknij"));
// button2 stores the values and closes the editor, while button3 stores and sends them.
// _table1_cellclick gives both buttons the row number as their tag.
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._button2.getObject()),_left,_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),(int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
mostCurrent._button3.setText(BA.ObjectToCharSequence("Wyślij ustawienia"));
mostCurrent._panel2.AddView((android.view.View)(mostCurrent._button3.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),(int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel_ust.Initialize(mostCurrent.activityBA,"panel_ust");
mostCurrent._panel_ust.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._panel_ust.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*1.7));
// the settings panel is laid out again from the top
_top = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
mostCurrent._label_ust.Initialize(mostCurrent.activityBA,"Label_ust");
mostCurrent._label_ust.setText(BA.ObjectToCharSequence("Ustawienia globalne"));
mostCurrent._label_ust.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label_ust.setTextSize((float) (20));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_height);
_top1 = (int) (_top+_odstep+_height);
mostCurrent._label_ust1.Initialize(mostCurrent.activityBA,"Label_ust1");
mostCurrent._label_ust1.setText(BA.ObjectToCharSequence("Tryb pracy K1"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust1.getObject()),_left,_top1,(int) (2*_s),_height);
_top2 = (int) (_top1+_odstep+_height);
mostCurrent._tryb_k1_b.Initialize(mostCurrent.activityBA,"tryb_K1_B");
mostCurrent._tryb_k1_b.setText(BA.ObjectToCharSequence("Bistabilny"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._tryb_k1_b.getObject()),_left,_top2,_s,_height);
mostCurrent._tryb_k1_m.Initialize(mostCurrent.activityBA,"tryb_K1_M");
mostCurrent._tryb_k1_m.setText(BA.ObjectToCharSequence("Monostabilny"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._tryb_k1_m.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),_top2,(int) (_s+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_height);
_top = (int) (_top2+_odstep+_height);
mostCurrent._label_ust2.Initialize(mostCurrent.activityBA,"Label_ust2");
mostCurrent._label_ust2.setText(BA.ObjectToCharSequence("Czas trybu monostabilnego"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust2.getObject()),_left,_top,(int) (2*_s),_height);
mostCurrent._maskededittext_czas.Initialize(mostCurrent.activityBA,"MaskedEditText_czas");
// Three digits are enough, because the time is clamped to 255 before it is sent as one byte.
mostCurrent._maskededittext_czas.setFormat("###");
mostCurrent._maskededittext_czas.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._maskededittext_czas.setPlaceholder(BA.ObjectToChar("0"));
mostCurrent._maskededittext_czas.setTextSize((float) (14));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._maskededittext_czas.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_height);
_top3 = (int) (_top+_odstep+_height);
mostCurrent._label_ust3.Initialize(mostCurrent.activityBA,"Label_ust3");
mostCurrent._label_ust3.setText(BA.ObjectToCharSequence("Jednostka"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust3.getObject()),_left,_top3,(int) (2*_s),_height);
mostCurrent._jednostka.Initialize(mostCurrent.activityBA,"jednostka");
// Spinner index 0, 1 or 2 decides which of _czas_k1s, _czas_k1m and _czas_k1g receives the time in
// the settings handlers.
mostCurrent._jednostka.Add("[sek]");
mostCurrent._jednostka.Add("[min]");
mostCurrent._jednostka.Add("[godz]");
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._jednostka.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),_top3,_s,_height);
_top4 = (int) (_top3+_odstep+_height);
mostCurrent._sms_k1.Initialize(mostCurrent.activityBA,"sms_K1");
mostCurrent._sms_k1.setText(BA.ObjectToCharSequence("Aktywne SMS dla K1"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._sms_k1.getObject()),_left,_top4,(int) (2*_s),_height);
_top5 = (int) (_top4+_odstep+_height);
mostCurrent._sms_k2.Initialize(mostCurrent.activityBA,"sms_K2");
mostCurrent._sms_k2.setText(BA.ObjectToCharSequence("Aktywne SMS dla K2"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._sms_k2.getObject()),_left,_top5,(int) (2*_s),_height);
_top6 = (int) (_top5+_odstep+_height);
mostCurrent._clip_for_all.Initialize(mostCurrent.activityBA,"CLIP_for_all");
mostCurrent._clip_for_all.setText(BA.ObjectToCharSequence("CLIP dla każdego"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._clip_for_all.getObject()),_left,_top6,(int) (2*_s),_height);
_top7 = (int) (_top6+_odstep+_height);
mostCurrent._obsluga_powyzej_9.Initialize(mostCurrent.activityBA,"obsluga_powyzej_9");
mostCurrent._obsluga_powyzej_9.setText(BA.ObjectToCharSequence("Obsługa numerów >9"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._obsluga_powyzej_9.getObject()),_left,_top7,(int) (2*_s),_height);
_top8 = (int) (_top7+_odstep+_height);
mostCurrent._czy_haslo.Initialize(mostCurrent.activityBA,"czy_haslo");
mostCurrent._czy_haslo.setText(BA.ObjectToCharSequence("Obsługa \"hasła\""));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._czy_haslo.getObject()),_left,_top8,(int) (2*_s),_height);
_top9 = (int) (_top8+_odstep+_height);
mostCurrent._label_ust4.Initialize(mostCurrent.activityBA,"Label_ust4");
mostCurrent._label_ust4.setText(BA.ObjectToCharSequence("Hasło"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust4.getObject()),_left,_top9,(int) (2*_s),_height);
mostCurrent._haslo.Initialize(mostCurrent.activityBA,"haslo");
// Five positions, the number of password bytes in the settings record.
mostCurrent._haslo.setFormat("?????");
mostCurrent._haslo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._haslo.setPlaceholder(BA.ObjectToChar("0"));
mostCurrent._haslo.setTextSize((float) (14));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._haslo.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),_top9,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_height);
_top10 = (int) (_top9+_odstep+_height);
mostCurrent._label_ust5.Initialize(mostCurrent.activityBA,"Label_ust5");
mostCurrent._label_ust5.setText(BA.ObjectToCharSequence("Liczba dodatkowych administratorów"));
mostCurrent._label_ust5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._label_ust5.getObject()),_left,_top10,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-2*_left),_height);
mostCurrent._liczba_dod_adminow.Initialize(mostCurrent.activityBA,"liczba_dod_adminow");
mostCurrent._liczba_dod_adminow.setFormat("###");
mostCurrent._liczba_dod_adminow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._liczba_dod_adminow.setPlaceholder(BA.ObjectToChar("0"));
mostCurrent._liczba_dod_adminow.setTextSize((float) (14));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._liczba_dod_adminow.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),_top10,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),_height);
mostCurrent._button_ust2.Initialize(mostCurrent.activityBA,"Button_ust2");
mostCurrent._button_ust2.setText(BA.ObjectToCharSequence(("Zamknij")));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._button_ust2.getObject()),_left,(int) (_top10+_odstep+_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),(int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._button_ust3.Initialize(mostCurrent.activityBA,"Button_ust3");
mostCurrent._button_ust3.setText(BA.ObjectToCharSequence("Wyślij ustawienia"));
mostCurrent._panel_ust.AddView((android.view.View)(mostCurrent._button_ust3.getObject()),(int) (_left+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)),(int) (_top10+_odstep+_height),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (48),mostCurrent.activityBA),(int) (_height+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.5),mostCurrent.activityBA)));
mostCurrent._panel_ust.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each timer ticks every 100 ms. The USB search timer finds and probes the device and timer1
// handles retries and bulk sending; the tick handler of timer_wysylania_pliku returns at once.
_timer_szukania_usb.Initialize(processBA,"timer_szukania_USB",(long) (100));
_timer_szukania_usb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer_wysylania_pliku.Initialize(processBA,"timer_wysylania_pliku",(long) (100));
_timer_wysylania_pliku.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1.Initialize(processBA,"timer1",(long) (100));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// _cc raises events with the CC prefix, which reach _cc_result. _wybierz_plik later replaces _cc
// with a new chooser.
_cc.Initialize("CC");
_stan_komunikacji = anywheresoftware.b4a.keywords.Common.False;
// 32 characters, the same count as the bytes decoded from a settings frame.
_linia_ustawien = "00000000000000000000000000000000";
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Wczytaj z pliku"),"load");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Zapisz do pliku"),"save");
// panel5 is the file-name dialog used for saving: _zapisz_plik shows it, button7 hides it and
// button8 writes the CSV. While it is visible, _button1_click, _button6_click and
// _table1_cellclick do nothing.
mostCurrent._panel5.Initialize(mostCurrent.activityBA,"panel5");
mostCurrent._panel5.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._panel5.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._panel5.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._panel5.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._label26.Initialize(mostCurrent.activityBA,"Label26");
mostCurrent._panel5.AddView((android.view.View)(mostCurrent._label26.getObject()),(int) (0.2*mostCurrent._panel5.getWidth()),(int) (0.05*mostCurrent._panel5.getHeight()),(int) (0.6*mostCurrent._panel5.getWidth()),(int) (0.1*mostCurrent._panel5.getHeight()));
mostCurrent._label26.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label26.setText(BA.ObjectToCharSequence("Podaj nazwę pliku"));
mostCurrent._label27.Initialize(mostCurrent.activityBA,"Label27");
mostCurrent._panel5.AddView((android.view.View)(mostCurrent._label27.getObject()),(int) (0.05*mostCurrent._panel5.getWidth()),(int) (0.6*mostCurrent._panel5.getHeight()),(int) (0.9*mostCurrent._panel5.getWidth()),(int) (0.35*mostCurrent._panel5.getHeight()));
mostCurrent._label27.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label27.setText(BA.ObjectToCharSequence(""));
mostCurrent._nazwa_pliku.Initialize(mostCurrent.activityBA,"nazwa_pliku");
mostCurrent._panel5.AddView((android.view.View)(mostCurrent._nazwa_pliku.getObject()),(int) (0.1*mostCurrent._panel5.getWidth()),(int) (0.2*mostCurrent._panel5.getHeight()),(int) (0.8*mostCurrent._panel5.getWidth()),(int) (0.2*mostCurrent._panel5.getHeight()));
mostCurrent._nazwa_pliku.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The default name gets .csv appended when _button8_click saves.
mostCurrent._nazwa_pliku.setText(BA.ObjectToCharSequence("ustawienia_01"));
mostCurrent._button7.Initialize(mostCurrent.activityBA,"Button7");
mostCurrent._panel5.AddView((android.view.View)(mostCurrent._button7.getObject()),(int) (0.1*mostCurrent._panel5.getWidth()),(int) (0.4*mostCurrent._panel5.getHeight()),(int) (0.35*mostCurrent._panel5.getWidth()),(int) (0.2*mostCurrent._panel5.getHeight()));
mostCurrent._button7.setText(BA.ObjectToCharSequence("Zamknij"));
mostCurrent._button8.Initialize(mostCurrent.activityBA,"Button8");
mostCurrent._panel5.AddView((android.view.View)(mostCurrent._button8.getObject()),(int) (0.55*mostCurrent._panel5.getWidth()),(int) (0.4*mostCurrent._panel5.getHeight()),(int) (0.35*mostCurrent._panel5.getWidth()),(int) (0.2*mostCurrent._panel5.getHeight()));
mostCurrent._button8.setText(BA.ObjectToCharSequence("Zapisz"));
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Keeps the device awake with a bright screen (the True argument) while the activity is paused;
 * _activity_resume releases it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
_awake.ReleaseKeepAlive();
return "";
}
/**
 * Handles each chunk that arrives from the USB streams. Chunks are appended to _odebrane until it
 * holds both LF and CR. A frame counts only when CR is exactly 69 characters after LF, which
 * leaves a 68-digit hex body: 4 digits of record number, then 18 digits of number and 46 of text
 * for records 0-999, or 64 digits of settings for record 1000. During a download each accepted
 * record asks for the next one.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
String _hex = "";
int _nr_rekordu = 0;
String _myphone = "";
int _i = 0;
String _tmpstr = "";
int _bajt = 0;
String _opis = "";
int _licznik = 0;
// While timer1 is sending all records, incoming data is dropped without being buffered.
if (_wysylam_ustawienia==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
if (_buffer.length>0) { 
// The USB search timer is stopped while a chunk is processed, and each return after this point
// starts it again.
_timer_szukania_usb.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_fragment = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
_odebrane = _odebrane+_fragment;
if (_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))>=0 && _odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))>=0) { 
// CR must be 69 characters after the first LF: the LF itself plus a 68-character body. When both
// are present but the gap differs, including CR before LF, the final else branch drops everything
// up to and including the first CR.
if (_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))-_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))==69) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81048590","Mam kompletną ramke",0);
_hex = _odebrane.substring(_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))))+1,_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)))));
anywheresoftware.b4a.keywords.Common.LogImpl("81048595",_hex,0);
_odebrane = "";
// The first four hex digits give the record number: 0014 is record 20.
_nr_rekordu = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_hex.substring((int) (0),(int) (4)),(int) (16));
anywheresoftware.b4a.keywords.Common.LogImpl("81048598","Lp: "+BA.NumberToString(_nr_rekordu),0);
// A record number that fits neither array and is not 1000 is dropped. The buffer is already empty,
// so the next frame starts fresh.
if (_nr_rekordu!=1000 && (_nr_rekordu<0 || _nr_rekordu>=_tablica_numerow.length || _nr_rekordu>=_tablica_opisow.length)) { 
_timer_szukania_usb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
if (_nr_rekordu!=1000) { 
{
final int step39 = 1;
final int limit39 = (int) (8);
// Nine bytes at hex positions 4-21 are decoded, and each one goes in front of the ones before it.
// This undoes the reversed order used by _wyslij_nowe_ustawienia, and an FF byte becomes '0'. The
// number 123, sent as 333231 plus twelve F's, comes back as 000000123.
for (_i = (int) (0); (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39))) {
_tmpstr = _hex.substring((int) (4+2*_i),(int) (4+2*(_i+1)));
while (_tmpstr.length()<2) {
_tmpstr = "0"+_tmpstr;
 }
;
if (_tmpstr.length()>2) { 
_tmpstr = _tmpstr.substring((int) (0),(int) (2));
 };
// The comparison is case-sensitive: only upper-case FF, the padding the sender uses, takes this
// branch.
if ((_tmpstr).equals("FF")) { 
if (_bajt!=1000) { 
_myphone = "0"+_myphone;};
if (_bajt==1000) { 
_myphone = " "+_myphone;};
 }else {
_bajt = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_tmpstr,(int) (16));
if (_bajt!=1000) { 
_myphone = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_bajt))+_myphone;};
if (_bajt==1000) { 
_myphone = " "+_myphone;};
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("81048629","Telefon: "+_myphone,0);
{
final int step55 = 1;
final int limit55 = (int) (22);
// 23 bytes at positions 22-67 are appended in order, and byte 255 becomes a space whatever its
// letter case, since it is parsed first. Text AB padded with F's comes back as AB followed by 21
// spaces.
for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55))) {
_tmpstr = _hex.substring((int) (22+2*_i),(int) (22+2*(_i+1)));
while (_tmpstr.length()<2) {
_tmpstr = "0"+_tmpstr;
 }
;
if (_tmpstr.length()>2) { 
_tmpstr = _tmpstr.substring((int) (0),(int) (2));
 };
_bajt = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_tmpstr,(int) (16));
if (_bajt!=1000) { 
if (_bajt==255) { 
_opis = _opis+" ";
 }else {
_opis = _opis+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_bajt));
 };
 }else {
_opis = _opis+" ";
 };
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("81048652","Opis: "+_opis,0);
// Both the table cells and the arrays are updated, so a later save or send uses the received
// values.
mostCurrent._table1._setvalue((int) (1),_nr_rekordu,_myphone);
mostCurrent._table1._setvalue((int) (2),_nr_rekordu,_opis);
_tablica_numerow[_nr_rekordu] = _myphone;
_tablica_opisow[_nr_rekordu] = _opis;
// The first reply after connecting only marks the link as up and relabels button1; it does not
// request another record.
if (_stan_komunikacji==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.setText(BA.ObjectToCharSequence("Pobierz ustawienia użytkowników"));
mostCurrent._button1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_stan_komunikacji = anywheresoftware.b4a.keywords.Common.True;
 }else {
// The progress text shows the record number plus 1 out of 1000. The timeout is rearmed with 30
// ticks, and _licznik_odczytanych points at the next record so that timer1 can ask for it again.
mostCurrent._button1.setText(BA.ObjectToCharSequence("Odebrano "+BA.NumberToString((_nr_rekordu+1))+"/1000 użytkowników"));
_licznik_blokady = (int) (30);
_licznik_odczytanych = (int) (_nr_rekordu+1);
if (_nr_rekordu!=1000) { 
// The request is the next record number as four hex digits followed by 01, between LF and CR:
// after record 19 the body is 001401. After record 999 the request names record 1000, the settings
// record, which ends the download.
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (_nr_rekordu+1));
while (_hex.length()<4) {
_hex = "0"+_hex;
 }
;
if (_hex.length()>4) { 
_hex = _hex.substring((int) (0),(int) (4));};
_hex = _hex+"01";
anywheresoftware.b4a.keywords.Common.LogImpl("81048675","Wysyłam: "+_hex,0);
_astreams_send(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_hex+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_licznik_prob = (int) (0);
 }else {
mostCurrent._button1.setText(BA.ObjectToCharSequence("Odebrano wszystkich użytkowników"));
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
// Reads 32 bytes from positions 4-67; each two-digit value is left-padded to four digits before
// parsing, which keeps its value. Byte 0 is the K1 mode and 2 is _clip4all; 3 and 4 are the SMS
// flags; 5, 6 and 7 are _czas_k1g, _czas_k1m and _czas_k1s; 8 is _v_extended. Bytes 9-13 are the
// password characters and 14-15 the admin count, high byte first. Bytes 1 and 16-31 only end up in
// the raw string.
_linia_ustawien = "";
_tresc_hasla = "";
{
final int step99 = 1;
final int limit99 = (int) (31);
for (_licznik = (int) (0); (step99 > 0 && _licznik <= limit99) || (step99 < 0 && _licznik >= limit99); _licznik = ((int)(0 + _licznik + step99))) {
_tmpstr = _hex.substring((int) (4+2*_licznik),(int) (4+2*(_licznik+1)));
while (_tmpstr.length()<4) {
_tmpstr = "0"+_tmpstr;
 }
;
if (_tmpstr.length()>4) { 
_tmpstr = _tmpstr.substring((int) (0),(int) (4));};
_bajt = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_tmpstr,(int) (16));
_linia_ustawien = _linia_ustawien+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255))));
switch (_licznik) {
case 0: {
_tryb_k1 = anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255));
 break; }
case 2: {
_clip4all = anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255)));
 break; }
case 3: {
_dozwolone_sms_k1 = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255)));
 break; }
case 4: {
_dozwolone_sms_k2 = (byte) (anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255)));
 break; }
case 5: {
_czas_k1g = anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255));
 break; }
case 6: {
_czas_k1m = anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255));
 break; }
case 7: {
_czas_k1s = anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255));
 break; }
case 8: {
_v_extended = anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255)));
 break; }
case 9: 
case 10: 
case 11: 
case 12: 
case 13: {
_tresc_hasla = _tresc_hasla+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255))));
 break; }
case 14: {
// Bytes 1 and 44 give 1*256 + 44 = 300.
_dodatkowych_adminow = (int) (anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255))*256);
 break; }
case 15: {
_dodatkowych_adminow = (int) (_dodatkowych_adminow+anywheresoftware.b4a.keywords.Common.Bit.And(_bajt,(int) (255)));
 break; }
}
;
 }
};
// The raw byte string is logged with the password characters masked, and is then replaced by the
// readable summary.
anywheresoftware.b4a.keywords.Common.LogImpl("81048743","Linia ustawien: "+_linia_ustawien.replace(_tresc_hasla,"*****"),0);
// With mode 1, _czas_k1s 3, the other times 0, _clip4all '0', both SMS flags 1, _v_extended '1'
// and no admins, the summary is K1=1;T1=3s;T1=0m;T1=0g;C4A=0;S_K1=1;S_K2=1;ED=1;H: followed by the
// password and ;+MN:0.
_linia_ustawien = "K1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_tryb_k1,(int) (255)))+";T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1s,(int) (255)))+"s;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1m,(int) (255)))+"m;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1g,(int) (255)))+"g;C4A="+BA.ObjectToString(_clip4all)+";S_K1="+BA.NumberToString(_dozwolone_sms_k1)+";S_K2="+BA.NumberToString(_dozwolone_sms_k2)+";ED="+BA.ObjectToString(_v_extended)+";H:"+_tresc_hasla+";+MN:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023)));
anywheresoftware.b4a.keywords.Common.LogImpl("81048747","Ustawienia: "+_linia_ustawien.replace(";H:"+_tresc_hasla+";",";H:*****;"),0);
mostCurrent._table1._setvalue((int) (2),_nr_rekordu,_linia_ustawien);
// As with ordinary records, the first reply only marks the link as up. Otherwise the download is
// complete: button1 becomes usable again and button6, which starts the bulk send, is enabled.
if (_stan_komunikacji==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.setText(BA.ObjectToCharSequence("Pobierz ustawienia użytkowników"));
mostCurrent._button1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_stan_komunikacji = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._button1.setText(BA.ObjectToCharSequence("Odebrano ustawienia"));
_licznik_blokady = (int) (30);
mostCurrent._button1.setText(BA.ObjectToCharSequence("Odebrano wszystkie ustawienia, kliknij by odczytać ponownie"));
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }else {
// The LF/CR pair did not frame a 68-digit body, so everything up to and including the first CR is
// dropped and the rest is kept for the next chunk.
_odebrane = _odebrane.substring(_odebrane.indexOf(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))+1);
 };
 };
 };
_timer_szukania_usb.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Frames consist of hex digits plus LF and CR, so each character becomes exactly one UTF-8 byte.
 */
public static String  _astreams_send(String _data) throws Exception{
_astreams.Write(_data.getBytes("UTF8"));
return "";
}
/**
 * Copies the settings editor into the settings fields and the row-1000 summary without sending
 * anything, then hides the editor and the keyboard. The time and admin fields must hold text that
 * Double.parseDouble accepts; otherwise a NumberFormatException propagates after _tryb_k1 has
 * already been changed.
 */
public static String  _button_ust2_click() throws Exception{
double _czas = 0;
anywheresoftware.b4a.phone.Phone _p = null;
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._tryb_k1_b.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tryb_k1 = (int) (0);}
else {
_tryb_k1 = (int) (1);};
// Values above 255 are clamped because each time travels as one byte. Typing 90 with spinner index
// 1 sets _czas_k1m to 90 and sets the other two to 0.
_czas = (int)(Double.parseDouble(mostCurrent._maskededittext_czas.getText()));
if (_czas>255) { 
_czas = 255;};
// If the spinner index is none of 0, 1 or 2, no case runs and the three time fields keep their
// earlier values.
switch (BA.switchObjectToInt(mostCurrent._jednostka.getSelectedIndex(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
_czas_k1s = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
_czas_k1m = (int) (0);
_czas_k1g = (int) (0);
 break; }
case 1: {
_czas_k1s = (int) (0);
_czas_k1m = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
_czas_k1g = (int) (0);
 break; }
case 2: {
_czas_k1s = (int) (0);
_czas_k1m = (int) (0);
_czas_k1g = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
 break; }
}
;
if (mostCurrent._sms_k1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_dozwolone_sms_k1 = (byte) (1);}
else {
_dozwolone_sms_k1 = (byte) (0);};
if (mostCurrent._sms_k2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_dozwolone_sms_k2 = (byte) (1);}
else {
_dozwolone_sms_k2 = (byte) (0);};
if (mostCurrent._clip_for_all.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_clip4all = BA.ObjectToChar("1");}
else {
_clip4all = BA.ObjectToChar("0");};
if (mostCurrent._obsluga_powyzej_9.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_v_extended = BA.ObjectToChar("1");}
else {
_v_extended = BA.ObjectToChar("0");};
// An unticked box stores five Chr(255) characters. _table1_cellclick recognises them by the first
// character, and each goes out as byte value 255.
if (mostCurrent._czy_haslo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tresc_hasla = mostCurrent._haslo.getText();
 }else {
_tresc_hasla = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)));
 };
// Clamped to 999, the largest value the three-digit field can show; the mask with 1023 that
// follows leaves 0-999 unchanged.
_dodatkowych_adminow = (int)(Double.parseDouble(mostCurrent._liczba_dod_adminow.getText()));
if (_dodatkowych_adminow>999) { 
_dodatkowych_adminow = (int) (999);
 };
_dodatkowych_adminow = anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023));
_linia_ustawien = "K1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_tryb_k1,(int) (255)))+";T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1s,(int) (255)))+"s;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1m,(int) (255)))+"m;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1g,(int) (255)))+"g;C4A="+BA.ObjectToString(_clip4all)+";S_K1="+BA.NumberToString(_dozwolone_sms_k1)+";S_K2="+BA.NumberToString(_dozwolone_sms_k2)+";ED="+BA.ObjectToString(_v_extended)+";H:"+_tresc_hasla+";+MN:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023)));
anywheresoftware.b4a.keywords.Common.LogImpl("81572939","Ustawienia: "+_linia_ustawien.replace(";H:"+_tresc_hasla+";",";H:*****;"),0);
mostCurrent._table1._setvalue((int) (2),(int) (1000),_linia_ustawien);
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Reads and clamps exactly like _button_ust2_click, but sends the settings record at once through
 * _wyslij_nowe_ustawienia(1000) and leaves the editor open.
 */
public static String  _button_ust3_click() throws Exception{
double _czas = 0;
if (mostCurrent._tryb_k1_b.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tryb_k1 = (int) (0);}
else {
_tryb_k1 = (int) (1);};
_czas = (int)(Double.parseDouble(mostCurrent._maskededittext_czas.getText()));
if (_czas>255) { 
_czas = 255;};
switch (BA.switchObjectToInt(mostCurrent._jednostka.getSelectedIndex(),(Object)(0),(Object)(1),(Object)(2))) {
case 0: {
_czas_k1s = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
_czas_k1m = (int) (0);
_czas_k1g = (int) (0);
 break; }
case 1: {
_czas_k1s = (int) (0);
_czas_k1m = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
_czas_k1g = (int) (0);
 break; }
case 2: {
_czas_k1s = (int) (0);
_czas_k1m = (int) (0);
_czas_k1g = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_czas),(int) (255));
 break; }
}
;
if (mostCurrent._sms_k1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_dozwolone_sms_k1 = (byte) (1);}
else {
_dozwolone_sms_k1 = (byte) (0);};
if (mostCurrent._sms_k2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_dozwolone_sms_k2 = (byte) (1);}
else {
_dozwolone_sms_k2 = (byte) (0);};
if (mostCurrent._clip_for_all.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_clip4all = BA.ObjectToChar("1");}
else {
_clip4all = BA.ObjectToChar("0");};
if (mostCurrent._obsluga_powyzej_9.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_v_extended = BA.ObjectToChar("1");}
else {
_v_extended = BA.ObjectToChar("0");};
if (mostCurrent._czy_haslo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tresc_hasla = mostCurrent._haslo.getText();
 }else {
_tresc_hasla = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255)));
 };
_dodatkowych_adminow = (int)(Double.parseDouble(mostCurrent._liczba_dod_adminow.getText()));
if (_dodatkowych_adminow>999) { 
_dodatkowych_adminow = (int) (999);
 };
_dodatkowych_adminow = anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023));
_linia_ustawien = "K1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_tryb_k1,(int) (255)))+";T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1s,(int) (255)))+"s;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1m,(int) (255)))+"m;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1g,(int) (255)))+"g;C4A="+BA.ObjectToString(_clip4all)+";S_K1="+BA.NumberToString(_dozwolone_sms_k1)+";S_K2="+BA.NumberToString(_dozwolone_sms_k2)+";ED="+BA.ObjectToString(_v_extended)+";H:"+_tresc_hasla+";+MN:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023)));
anywheresoftware.b4a.keywords.Common.LogImpl("81638465","Ustawienia: "+_linia_ustawien.replace(";H:"+_tresc_hasla+";",";H:*****;"),0);
mostCurrent._table1._setvalue((int) (2),(int) (1000),_linia_ustawien);
_wyslij_nowe_ustawienia((int) (1000));
return "";
}
/**
 * Starts a download when the save dialog is closed. It writes a fixed eight-byte frame straight to
 * the stream and arms a 30-tick timeout, resetting the retry count and the record index to 0,
 * which timer1 asks for again after a timeout. Both transfer buttons are disabled, which is what
 * makes timer1 watch for replies. The bulk-send flag is cleared so that replies are not dropped.
 */
public static String  _button1_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._panel5.getVisible())) { 
_astreams.Write(new byte[]{(byte) (10),(byte) (48),(byte) (48),(byte) (48),(byte) (48),(byte) (48),(byte) (49),(byte) (13)});
_licznik_blokady = (int) (30);
_licznik_prob = (int) (0);
_licznik_odczytanych = (int) (0);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wysylam_ustawienia = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * The sender's tag, set in _table1_cellclick, holds the edited row. For rows 0-999 the editor
 * values go into the arrays and the table; row 1000 only closes the editor. Nothing is sent to the
 * device.
 */
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _wiersz = 0;
anywheresoftware.b4a.phone.Phone _p = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(),(android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_wiersz = (int)(BA.ObjectToNumber(_b.getTag()));
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_wiersz!=1000) { 
_tablica_opisow[_wiersz] = mostCurrent._maskededittext2.getText();
_tablica_numerow[_wiersz] = mostCurrent._maskededittext1.getText();
_uaktualnij_wiersz_tablicy(_wiersz);
 };
_p = new anywheresoftware.b4a.phone.Phone();
_p.HideKeyboard(mostCurrent._activity);
return "";
}
/**
 * Stores the entry editor values as _button2_click does, then sends that record at once; the
 * editor stays open.
 */
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _wiersz = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(),(android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_wiersz = (int)(BA.ObjectToNumber(_btn.getTag()));
if (_wiersz!=1000) { 
_tablica_numerow[_wiersz] = mostCurrent._maskededittext1.getText();
_tablica_opisow[_wiersz] = mostCurrent._maskededittext2.getText();
_uaktualnij_wiersz_tablicy(_wiersz);
_wyslij_nowe_ustawienia(_wiersz);
 };
return "";
}
/**
 * Opens the content chooser for any file type. The result arrives as the cc_result event, which
 * _cc_result handles by reading the file into _plik_bin.
 */
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _i = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(),(android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_i = (int)(BA.ObjectToNumber(_b.getTag()));
anywheresoftware.b4a.keywords.Common.LogImpl("81835012","wcisnieto aktualizuj",0);
_cc.Show(processBA,"*/*","WYBIERZ PLIK");
return "";
}
public static String  _button5_click() throws Exception{
mostCurrent._maskededittext1.setText((Object)(""));
mostCurrent._maskededittext2.setText((Object)(""));
return "";
}
/**
 * Starts the bulk send, in which timer1 sends one record per 100 ms tick, from 0 to 999, so the
 * whole set takes about 100 seconds. The settings record 1000 is not part of this loop.
 */
public static String  _button6_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._panel5.getVisible())) { 
_licznik_odczytanych = (int) (0);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_wysylam_ustawienia = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _button7_click() throws Exception{
mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * An empty name is refused. Otherwise the data is written to the name plus .csv in _shared, which
 * _zapisz_plik set before showing this dialog, and the dialog stays open with a confirmation in
 * label27.
 */
public static String  _button8_click() throws Exception{
if (mostCurrent._nazwa_pliku.getText().length()>0) { 
_cursor2csv(_shared,mostCurrent._nazwa_pliku.getText()+".csv");
mostCurrent._label27.setText(BA.ObjectToCharSequence("Ustawienia zapisano w pliku "+mostCurrent._nazwa_pliku.getText()+".csv w folderze "+_shared));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nieprawidłowa nazwa pliku"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * On success the whole chosen file is read into _plik_bin; only its length is used here.
 */
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.LogImpl("81900547","Wybrano plik: "+_filename+" z katalogu: "+_dir,0);
_plik_bin = anywheresoftware.b4a.keywords.Common.File.ReadBytes(_dir,_filename);
anywheresoftware.b4a.keywords.Common.LogImpl("81900550","Wczytano "+BA.NumberToString(_plik_bin.length)+" bajtow",0);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No Success :("),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * RealName, Size, Modified and MimeType keep the defaults from Initialize unless
 * _extractinformationfromuri fills them later.
 */
public static _loadresult  _createloadresult(boolean _success,String _dir,String _filename) throws Exception{
ZENDALIN.konfigurator4.main._loadresult _res = null;
_res = new ZENDALIN.konfigurator4.main._loadresult();
_res.Initialize();
_res.Success = _success;
_res.Dir = _dir;
_res.FileName = _filename;
return _res;
}
/**
 * Writes 1001 rows of 11 columns separated by Chr(59), ';', the separator _wybierz_plik reads
 * back. Rows 0-999 hold the index, number and text followed by eight empty columns. The last row
 * starts with 1000 and holds the settings in the order _wybierz_plik expects: mode, _clip4all, the
 * two SMS flags, the g, m and s times, _v_extended, password and admin count.
 */
public static String  _cursor2csv(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
String[] _buf = null;
int _i = 0;
anywheresoftware.b4a.objects.StringUtils _su = null;
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
{
final int step3 = 1;
final long limit3 = 999;
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_buf = new String[(int) (11)];
java.util.Arrays.fill(_buf,"");
_buf[(int) (0)] = BA.NumberToString(_i);
_buf[(int) (1)] = _tablica_numerow[_i];
_buf[(int) (2)] = _tablica_opisow[_i];
_buf[(int) (3)] = "";
_buf[(int) (4)] = "";
_buf[(int) (5)] = "";
_buf[(int) (6)] = "";
_buf[(int) (7)] = "";
_buf[(int) (8)] = "";
_buf[(int) (9)] = "";
_buf[(int) (10)] = "";
_li.Add((Object)(_buf));
 }
};
_buf = new String[(int) (11)];
java.util.Arrays.fill(_buf,"");
_buf[(int) (0)] = "1000";
// The mode is written as 1 only when it is exactly 1. _clip4all and _v_extended are compared with
// Chr(49), the character '1' that the settings editor stores.
if (_tryb_k1==1) { 
_buf[(int) (1)] = "1";}
else {
_buf[(int) (1)] = "0";};
if (_clip4all==anywheresoftware.b4a.keywords.Common.Chr((int) (49))) { 
_buf[(int) (2)] = "1";}
else {
_buf[(int) (2)] = "0";};
if (_dozwolone_sms_k1==1) { 
_buf[(int) (3)] = "1";}
else {
_buf[(int) (3)] = "0";};
if (_dozwolone_sms_k2==1) { 
_buf[(int) (4)] = "1";}
else {
_buf[(int) (4)] = "0";};
_buf[(int) (5)] = BA.NumberToString(_czas_k1g);
_buf[(int) (6)] = BA.NumberToString(_czas_k1m);
_buf[(int) (7)] = BA.NumberToString(_czas_k1s);
if (_v_extended==anywheresoftware.b4a.keywords.Common.Chr((int) (49))) { 
_buf[(int) (8)] = "1";}
else {
_buf[(int) (8)] = "0";};
_buf[(int) (9)] = _tresc_hasla;
_buf[(int) (10)] = BA.NumberToString(_dodatkowych_adminow);
_li.Add((Object)(_buf));
_su = new anywheresoftware.b4a.objects.StringUtils();
_su.SaveCSV(_dir,_filename,anywheresoftware.b4a.keywords.Common.Chr((int) (59)),_li);
return "";
}
/**
 * Busy-waits on DateTime.Now until _ms milliseconds have passed, blocking the calling thread; a
 * zero or negative _ms returns at once.
 */
public static String  _delay(long _ms) throws Exception{
long _nextdate = 0L;
long _nowdt = 0L;
_nextdate = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_ms);
_nowdt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
while (_nowdt<_nextdate) {
_nowdt = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_nextdate<_nowdt) { 
if (true) break;};
}
;
return "";
}
/**
 * Queries the content resolver for the URI and copies, from the first row, whichever of
 * _display_name, _size, last_modified and mime_type exist into _res; missing columns leave those
 * fields as they were. Any exception is logged and not rethrown, and _res keeps whatever was set
 * before it.
 */
public static String  _extractinformationfromuri(String _uri,ZENDALIN.konfigurator4.main._loadresult _res) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
ZENDALIN.konfigurator4.b4xset _columns = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _parsed = null;
int _i = 0;
try {
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("");
_parsed = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_parsed.Parse(_uri);
_rs.setObject((android.database.Cursor)(_cr.Query(_parsed,(String[])(anywheresoftware.b4a.keywords.Common.Null),"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"").getObject()));
if (_rs.NextRow()) { 
// The column names are gathered into a set first, so each field is read only after its column is
// known to exist.
_columns = mostCurrent._b4xcollections._createset(mostCurrent.activityBA);
{
final int step30 = 1;
final int limit30 = (int) (_rs.getColumnCount()-1);
for (_i = (int) (0); (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30))) {
_columns._add((Object)(_rs.GetColumnName(_i)));
 }
};
if (_columns._contains((Object)("_display_name"))) { 
_res.RealName = _rs.GetString("_display_name");};
if (_columns._contains((Object)("_size"))) { 
_res.Size = _rs.GetLong("_size");};
if (_columns._contains((Object)("last_modified"))) { 
_res.Modified = _rs.GetLong("last_modified");};
if (_columns._contains((Object)("mime_type"))) { 
_res.MimeType = _rs.GetString("mime_type");};
 };
_rs.Close();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
anywheresoftware.b4a.keywords.Common.LogImpl("8720917","error extracting information from file provider",0);
anywheresoftware.b4a.keywords.Common.LogImpl("8720918",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs on every activity creation through the globals event. It creates fresh view wrappers and
 * replaces both 1000-entry arrays with empty strings, so record data held only in the arrays is
 * reset whenever the activity is recreated.
 */
public static String  _globals() throws Exception{
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._table1 = new ZENDALIN.konfigurator4.table();
_tablica_numerow = new String[(int) (1000)];
java.util.Arrays.fill(_tablica_numerow,"");
_tablica_opisow = new String[(int) (1000)];
java.util.Arrays.fill(_tablica_opisow,"");
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._maskededittext1 = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._maskededittext2 = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel_ust = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label_ust = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_ust1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_ust2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_ust3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_ust4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label_ust5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tryb_k1_m = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._tryb_k1_b = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._maskededittext_czas = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._jednostka = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._haslo = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._liczba_dod_adminow = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._sms_k1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._sms_k2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._clip_for_all = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._obsluga_powyzej_9 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._czy_haslo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._button_ust2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button_ust3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label24 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label25 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label26 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label27 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._nazwa_pliku = new anywheresoftware.b4a.objects.EditTextWrapper();
_plik_bin = new byte[(int) (0)];
;
return "";
}
/**
 * Upper-cases ASCII a-z by subtracting 32 from each UTF-8 byte in the range 97-122, so "ab1"
 * becomes "AB1". Bytes of multi-byte characters are negative as Java bytes, so they never fall in
 * that range and pass through unchanged.
 */
public static String  _litery_na_duze(String _tmp) throws Exception{
byte[] _ba = null;
byte[] _data = null;
int _i = 0;
_ba = new byte[_tmp.length()];
;
_data = _tmp.getBytes("UTF8");
{
final int step4 = 1;
final int limit4 = (int) (_data.length-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
if (_data[_i]>96 && _data[_i]<123) { 
_data[_i] = (byte) (_data[_i]-32);};
 }
};
return anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF-8");
}
/**
 * Loading is allowed only while both editors are closed and button1 is enabled. A download and a
 * bulk send both disable button1, so neither can be running.
 */
public static String  _load_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sv.getVisible()) && mostCurrent._button1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_wybierz_plik();
 };
return "";
}
/**
 * Sets per-process defaults: mode 1, 3 in _czas_k1s, both SMS flags on, _clip4all '0', _v_extended
 * '1', a five-character password and no extra admins. The settings editor shows these until a
 * download or a file load replaces them.
 */
public static String  _process_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_timer_szukania_usb = new anywheresoftware.b4a.objects.Timer();
_timer_wysylania_pliku = new anywheresoftware.b4a.objects.Timer();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_nazwa_aplikacji = "GSU/LTE 1000 konfig. v.";
_wersja = "2.0.6";
_cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_usb = new anywheresoftware.b4a.objects.UsbSerial();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_fragment = "";
_odebrane = "";
_stan_komunikacji = false;
_licznik_blokady = 0;
_licznik_odczytanych = 0;
_licznik_prob = 0;
_linia_ustawien = "";
_tryb_k1 = (int) (1);
_czas_k1s = (int) (3);
_czas_k1m = (int) (0);
_czas_k1g = (int) (0);
_dozwolone_sms_k1 = (byte) (1);
_dozwolone_sms_k2 = (byte) (1);
_clip4all = BA.ObjectToChar("0");
_v_extended = BA.ObjectToChar("1");
_tresc_hasla = "12345";
_dodatkowych_adminow = (int) (0);
_wysylam_ustawienia = anywheresoftware.b4a.keywords.Common.False;
_tabela_linii_pliku = new anywheresoftware.b4a.objects.collections.List();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_shared = "";
return "";
}
/**
 * Same guard as _load_click. Saving first needs the write-storage permission, which _zapisz_plik
 * requests.
 */
public static String  _save_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sv.getVisible()) && mostCurrent._button1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_zapisz_plik();
 };
return "";
}
/**
 * Opens an editor for the clicked row, whatever column was clicked, but only while no transfer
 * runs (button1 enabled) and the save dialog is closed. Rows 0-999 open the entry editor with the
 * array values, and row 1000 opens the settings editor filled from the settings fields. The row is
 * stored in the tags of button2 and button3 so that their handlers know where to store.
 */
public static String  _table1_cellclick(int _column,int _row) throws Exception{
String _txt = "";
int _value = 0;
if (mostCurrent._button1.getEnabled()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._panel5.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("8917506","Kliknieto wiersz "+BA.NumberToString(_row),0);
mostCurrent._button3.setTag((Object)(_row));
mostCurrent._button2.setTag((Object)(_row));
if (_row!=1000) { 
mostCurrent._maskededittext1.setText((Object)(_tablica_numerow[_row]));
mostCurrent._label4.setText(BA.ObjectToCharSequence("Numer telefonu"+"("+BA.NumberToString(_row)+")"));
mostCurrent._maskededittext2.setText((Object)(_tablica_opisow[_row]));
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel_ust.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_tryb_k1==0) { 
mostCurrent._tryb_k1_b.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._tryb_k1_m.setChecked(anywheresoftware.b4a.keywords.Common.True);};
// The first non-zero of _czas_k1s, _czas_k1m and _czas_k1g picks the unit, and the value is shown
// as three digits: _czas_k1m = 5 gives 005 with spinner index 1. When all three are zero, the last
// branch shows 000 with index 2.
if (_czas_k1s!=0) { 
_value = anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1s,(int) (255));
_txt = BA.NumberToString(_value);
while (_txt.length()<3) {
_txt = "0"+_txt;
 }
;
mostCurrent._maskededittext_czas.setText((Object)(_txt));
mostCurrent._jednostka.setSelectedIndex((int) (0));
 }else if(_czas_k1m!=0) { 
_value = anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1m,(int) (255));
_txt = BA.NumberToString(_value);
while (_txt.length()<3) {
_txt = "0"+_txt;
 }
;
mostCurrent._maskededittext_czas.setText((Object)(_txt));
mostCurrent._jednostka.setSelectedIndex((int) (1));
 }else {
_value = anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1g,(int) (255));
_txt = BA.NumberToString(_value);
while (_txt.length()<3) {
_txt = "0"+_txt;
 }
;
mostCurrent._maskededittext_czas.setText((Object)(_txt));
mostCurrent._jednostka.setSelectedIndex((int) (2));
 };
if (_dozwolone_sms_k1==1) { 
mostCurrent._sms_k1.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._sms_k1.setChecked(anywheresoftware.b4a.keywords.Common.False);};
if (_dozwolone_sms_k2==1) { 
mostCurrent._sms_k2.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._sms_k2.setChecked(anywheresoftware.b4a.keywords.Common.False);};
if (_clip4all==BA.ObjectToChar("1")) { 
mostCurrent._clip_for_all.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._clip_for_all.setChecked(anywheresoftware.b4a.keywords.Common.False);};
if (_v_extended==BA.ObjectToChar("1")) { 
mostCurrent._obsluga_powyzej_9.setChecked(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._obsluga_powyzej_9.setChecked(anywheresoftware.b4a.keywords.Common.False);};
// A first character of Chr(255) means no password, so the box is cleared and five spaces are
// shown. An empty _tresc_hasla would make substring throw here.
if ((_tresc_hasla.substring((int) (0),(int) (1))).equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (255))))==false) { 
mostCurrent._czy_haslo.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._haslo.setText((Object)(_tresc_hasla));
 }else {
mostCurrent._czy_haslo.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._haslo.setText((Object)("     "));
 };
// This clamp also changes the stored field, not only the text shown.
if (_dodatkowych_adminow>999) { 
_dodatkowych_adminow = (int) (999);};
_txt = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (1023)));
while (_txt.length()<3) {
_txt = "0"+_txt;
 }
;
if (_txt.length()>3) { 
_txt = _txt.substring((int) (0),(int) (3));};
mostCurrent._liczba_dod_adminow.setText((Object)(_txt));
mostCurrent._panel_ust.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panel2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sv.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv.ScrollToNow((int) (0));
 };
return "";
}
/**
 * Runs every 100 ms. During a bulk send it sends record _licznik_odczytanych and moves on.
 * Otherwise, while button1 is disabled because a download waits for a reply, it counts
 * _licznik_blokady down; each time it reaches 0, _licznik_prob grows and the record is requested
 * again with 30 fresh ticks. The third expiry re-enables button1 and shows an error, so with no
 * reply at all there is the first request plus two repeats, about 9 seconds.
 */
public static String  _timer1_tick() throws Exception{
String _hex = "";
if (_wysylam_ustawienia==anywheresoftware.b4a.keywords.Common.True) { 
_wyslij_nowe_ustawienia(_licznik_odczytanych);
_licznik_odczytanych = (int) (_licznik_odczytanych+1);
mostCurrent._button6.setText(BA.ObjectToCharSequence("Wysłano "+BA.NumberToString(_licznik_odczytanych)+"/1000 rekordów"));
// Once record 999 has been sent the counter reaches 1000: bulk mode ends, both buttons become
// usable again and any buffered received text is dropped.
if (_licznik_odczytanych==1000) { 
_wysylam_ustawienia = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_odebrane = "";
 };
 }else {
if (mostCurrent._button1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_licznik_blokady = (int) (_licznik_blokady-1);
if (_licznik_blokady==0) { 
_licznik_prob = (int) (_licznik_prob+1);
if (_licznik_prob==3) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Błąd w komunikacji z GSU"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The repeat uses the same request format as _astreams_newdata: four hex digits of the record
// number followed by 01.
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_licznik_odczytanych);
while (_hex.length()<4) {
_hex = "0"+_hex;
 }
;
if (_hex.length()>4) { 
_hex = _hex.substring((int) (0),(int) (4));};
anywheresoftware.b4a.keywords.Common.LogImpl("81966108","Wysyłam: "+_hex+"01",0);
_licznik_blokady = (int) (30);
_odebrane = "";
_astreams_send(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_hex+"01"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
 };
 };
 };
 };
return "";
}
/**
 * Runs every 100 ms. Without the device it shows the missing state, marks the link down and closes
 * any open streams. With the device but no working link, it requests permission if needed, then
 * opens the device at 9600 baud and wraps its streams in _astreams, whose astreams prefix sends
 * data to _astreams_newdata. Once streams exist, it sends a record-0 request (000001 between LF
 * and CR) on every tick until _astreams_newdata sets _stan_komunikacji.
 */
public static String  _timer_szukania_usb_tick() throws Exception{
int _flags = 0;
// device 1 is checked; 0 means no device present or an invalid handle
if (_usb.UsbPresent((int) (1))==0) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("Brak urządzenia USB"));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._button1.setText(BA.ObjectToCharSequence("Brak komunikacji"));
mostCurrent._button1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_stan_komunikacji = anywheresoftware.b4a.keywords.Common.False;
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_astreams.Close();
_usb.Close();
 };
 }else {
if (_stan_komunikacji==anywheresoftware.b4a.keywords.Common.False) { 
if (_usb.HasPermission((int) (1))==anywheresoftware.b4a.keywords.Common.True) { 
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_flags = _usb.Open(processBA,(int) (9600),(int) (1));
// When Open returns 0, _astreams stays uninitialized, so the next tick tries to open the device
// again.
if (_flags!=0) { 
mostCurrent._label1.setText(BA.ObjectToCharSequence("Połączono z urządzeniem USB"));
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_astreams.Initialize(processBA,_usb.GetInputStream(),_usb.GetOutputStream(),"astreams");
 };
 }else {
_astreams_send(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"000001"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
 };
 }else {
_usb.RequestPermission((int) (1));
 };
 };
 };
return "";
}
public static String  _timer_wysylania_pliku_tick() throws Exception{
return "";
}
/**
 * A number made of nine '0' characters is shown as an empty cell, while the array keeps its value
 * unchanged.
 */
public static String  _uaktualnij_wiersz_tablicy(int _indeks) throws Exception{
if ((_tablica_numerow[_indeks]).equals("000000000")) { 
mostCurrent._table1._setvalue((int) (1),_indeks,"");
 }else {
mostCurrent._table1._setvalue((int) (1),_indeks,_tablica_numerow[_indeks]);
 };
mostCurrent._table1._setvalue((int) (2),_indeks,_tablica_opisow[_indeks]);
return "";
}
/**
 * Starts the resumable file load and returns at its first wait; the wrapper it returns completes
 * with the _loadresult.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _wybierz_plik() throws Exception{
ResumableSub_wybierz_plik rsub = new ResumableSub_wybierz_plik(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for the load. State 0 shows the chooser and suspends until cc_result, whose
 * success, dir and file name arrive as result[0..2] in state 43. States 8, 44 and 45 walk the CSV
 * rows, 10-37 handle one row, 38-41 run after the last row and 42 returns. It is built with a null
 * parent, which works because every parent member used here is static, and Java resolves static
 * access through a null reference without dereferencing it.
 */
public static class ResumableSub_wybierz_plik extends BA.ResumableSub {
public ResumableSub_wybierz_plik(ZENDALIN.konfigurator4.main parent) {
this.parent = parent;
}
ZENDALIN.konfigurator4.main parent;
boolean _success = false;
String _dir = "";
String _filename = "";
ZENDALIN.konfigurator4.main._loadresult _res = null;
String[] _skladnik = null;
anywheresoftware.b4a.objects.StringUtils _sutils = null;
BA.IterableList group15;
int index15;
int groupLen15;
int _wiersz = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
parent._cc = new anywheresoftware.b4a.phone.Phone.ContentChooser();
parent._cc.Initialize("cc");
// Suspends here; the machine resumes in state 43 when cc_result is raised.
parent._cc.Show(processBA,"*/csv","Wybierz plik konfiguracji");
anywheresoftware.b4a.keywords.Common.WaitFor("cc_result", processBA, this, null);
this.state = 43;
return;
case 43:
this.state = 1;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
;
_res = parent._createloadresult(_success,_dir,_filename);
if (true) break;

case 1:
this.state = 42;
// A cancelled or failed choice jumps straight to state 42, which returns _res with Success false.
if (_res.Success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("8589833","Dir: "+_res.Dir,0);
anywheresoftware.b4a.keywords.Common.LogImpl("8589834","FileName :"+_res.FileName,0);
 if (true) break;

case 4:
this.state = 7;
if (parent._tabela_linii_pliku.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._tabela_linii_pliku.Clear();
 if (true) break;

case 7:
this.state = 8;
_sutils = new anywheresoftware.b4a.objects.StringUtils();
// LoadCSV with ';' matches the separator _cursor2csv writes. Rows are matched to records by their
// position in the file, and column 0 is only logged.
parent._tabela_linii_pliku = _sutils.LoadCSV(_res.Dir,_res.FileName,BA.ObjectToChar(";"));
_wiersz = (int) (0);
if (true) break;

case 8:
this.state = 38;
group15 = parent._tabela_linii_pliku;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 44;
if (true) break;

case 10:
this.state = 11;
// Every row needs at least three columns, or indexing _skladnik throws.
anywheresoftware.b4a.keywords.Common.LogImpl("8589842","Lp="+_skladnik[(int) (0)]+" ;tel: "+_skladnik[(int) (1)]+" ;opis: "+_skladnik[(int) (2)],0);
if (true) break;

case 11:
this.state = 37;
// Rows 0-999 fill the table and the arrays, row 1000 is parsed as settings, and later rows change
// nothing.
if (_wiersz<1000) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 37;
parent.mostCurrent._table1._setvalue((int) (1),_wiersz,_skladnik[(int) (1)]);
parent.mostCurrent._table1._setvalue((int) (2),_wiersz,_skladnik[(int) (2)]);
parent._tablica_numerow[_wiersz] = _skladnik[(int) (1)];
parent._tablica_opisow[_wiersz] = _skladnik[(int) (2)];
 if (true) break;

case 15:
this.state = 16;
;
 if (true) break;

case 16:
this.state = 36;
if (_wiersz==1000) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Row 1000 needs 11 columns. Column 1 goes through Double.parseDouble and columns 5, 6, 7 and 10
// through base-10 ParseInt, so non-numeric text in any of them throws and ends the load.
parent._tryb_k1 = (int) (Double.parseDouble(_skladnik[(int) (1)]));
parent._clip4all = BA.ObjectToChar(_skladnik[(int) (2)]);
 if (true) break;

case 19:
this.state = 24;
// Any value other than exactly 0 turns the SMS flag on, and the same rule applies to _v_extended
// in column 8.
if ((_skladnik[(int) (3)]).equals("0")) { 
this.state = 21;
}else {
this.state = 23;
}if (true) break;

case 21:
this.state = 24;
parent._dozwolone_sms_k1 = (byte) (0);
 if (true) break;

case 23:
this.state = 24;
parent._dozwolone_sms_k1 = (byte) (1);
 if (true) break;

case 24:
this.state = 29;
if ((_skladnik[(int) (4)]).equals("0")) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
parent._dozwolone_sms_k2 = (byte) (0);
 if (true) break;

case 28:
this.state = 29;
parent._dozwolone_sms_k2 = (byte) (1);
 if (true) break;

case 29:
this.state = 30;
parent._czas_k1g = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_skladnik[(int) (5)],(int) (10));
parent._czas_k1m = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_skladnik[(int) (6)],(int) (10));
parent._czas_k1s = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_skladnik[(int) (7)],(int) (10));
 if (true) break;

case 30:
this.state = 35;
if ((_skladnik[(int) (8)]).equals("0")) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent._v_extended = BA.ObjectToChar("0");
 if (true) break;

case 34:
this.state = 35;
parent._v_extended = BA.ObjectToChar("1");
 if (true) break;

case 35:
this.state = 36;
// The password is taken as it stands, but the send path needs at least five characters and
// _table1_cellclick needs at least one.
parent._tresc_hasla = _skladnik[(int) (9)];
parent._dodatkowych_adminow = anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_skladnik[(int) (10)],(int) (10));
parent._linia_ustawien = "K1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(parent._tryb_k1,(int) (255)))+";T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(parent._czas_k1s,(int) (255)))+"s;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(parent._czas_k1m,(int) (255)))+"m;T1="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(parent._czas_k1g,(int) (255)))+"g;C4A="+BA.ObjectToString(parent._clip4all)+";S_K1="+BA.NumberToString(parent._dozwolone_sms_k1)+";S_K2="+BA.NumberToString(parent._dozwolone_sms_k2)+";ED="+BA.ObjectToString(parent._v_extended)+";H:"+parent._tresc_hasla+";+MN:"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.And(parent._dodatkowych_adminow,(int) (1023)));
anywheresoftware.b4a.keywords.Common.LogImpl("8589873","Ustawienia: "+parent._linia_ustawien.replace(";H:"+parent._tresc_hasla+";",";H:*****;"),0);
parent.mostCurrent._table1._setvalue((int) (2),_wiersz,parent._linia_ustawien);
 if (true) break;

case 36:
this.state = 37;
;
 if (true) break;

case 37:
this.state = 45;
_wiersz = (int) (_wiersz+1);
 if (true) break;

case 38:
this.state = 41;
// After the last row, button6 is enabled only if the link is already up, since a bulk send needs
// the device.
if (parent._stan_komunikacji) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
parent.mostCurrent._button6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent.mostCurrent._button6.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 41:
this.state = 42;
;
 if (true) break;

case 42:
this.state = -1;
;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_res);return;};
if (true) break;
case 44:
this.state = 38;
if (index15 < groupLen15) {
this.state = 10;
_skladnik = (String[])(group15.Get(index15));}
if (true) break;
case 45:
this.state = 44;
index15++;
if (true) break;

            }
        }
    }
}
/**
 * Encodes one record as the LF...CR hex frame that _astreams_newdata parses, and sends it. For
 * records 0-999 the body holds 4 hex digits of record number, the number's characters in reverse
 * order as 18 digits padded with F, and the text as 46 digits padded with F. Record 1000 gets the
 * fixed prefix 03E8 followed by 64 digits of settings. The body stays at 68 characters only while
 * the number has at most 9 characters and the text at most 23, the limits of the two editor masks.
 */
public static String  _wyslij_nowe_ustawienia(int _nr_rekordu) throws Exception{
String _dane = "";
String _opis = "";
String _tmp = "";
String _numer_rekordu = "";
int _i = 0;
if (_nr_rekordu!=1000) { 
_dane = "";
{
final int step4 = 1;
final int limit4 = (int) (_tablica_numerow[_nr_rekordu].length()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
// Each character becomes its code in hex, cut to the first two digits when it is longer, so 0x142
// becomes 14.
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Asc(_tablica_numerow[_nr_rekordu].charAt(_i)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
// the digits of the number go into the frame in reverse order
_dane = _tmp+_dane;
 }
};
// The F padding fills unused bytes with FF, which the receiver turns back into '0'.
while (_dane.length()<18) {
_dane = _dane+"F";
 }
;
_opis = "";
{
final int step21 = 1;
final int limit21 = (int) (_tablica_opisow[_nr_rekordu].length()-1);
for (_i = (int) (0); (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21))) {
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Asc(_tablica_opisow[_nr_rekordu].charAt(_i)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_opis = _opis+_tmp;
 }
};
// 46 hex digits are 23 bytes, and the FF bytes come back as spaces.
while (_opis.length()<46) {
_opis = _opis+"F";
 }
;
// Four hex digits of the record number: record 20 becomes 0014.
_numer_rekordu = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_nr_rekordu);
while (_numer_rekordu.length()<4) {
_numer_rekordu = "0"+_numer_rekordu;
 }
;
if (_numer_rekordu.length()>4) { 
_numer_rekordu = _numer_rekordu.substring((int) (0),(int) (4));};
// One fixed 18-digit value of _dane is replaced by 18 F's before sending.
if ((_dane).equals("303030303030303030")) { 
_dane = "FFFFFFFFFFFFFFFFFF";};
anywheresoftware.b4a.keywords.Common.LogImpl("81703987","Wysyłam: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_numer_rekordu+_dane+_opis+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),0);
_astreams_send(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+_numer_rekordu+_dane+_opis+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
 }else {
// Builds the 32-byte settings body in the order _astreams_newdata reads it. It holds the mode byte
// (00 for 0, 01 otherwise), a 00 byte, the code of _clip4all, the two SMS flags, the g, m and s
// times masked to one byte and the code of _v_extended. These are followed by the five password
// character codes, the admin count as high then low byte, and 16 zero bytes.
_tmp = "";
_dane = "";
if (_tryb_k1==0) { 
_dane = _dane+"00";}
else {
_dane = _dane+"01";};
_dane = _dane+"00";
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Asc(_clip4all));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
if (_dozwolone_sms_k1==0) { 
_dane = _dane+"00";}
else {
_dane = _dane+"01";};
if (_dozwolone_sms_k2==0) { 
_dane = _dane+"00";}
else {
_dane = _dane+"01";};
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1g,(int) (255)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1m,(int) (255)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And(_czas_k1s,(int) (255)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Asc(_v_extended));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
{
final int step55 = 1;
final int limit55 = (int) (4);
for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int)(0 + _i + step55))) {
// Reads exactly five characters, so a _tresc_hasla shorter than five makes charAt throw.
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Asc(_tresc_hasla.charAt(_i)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
 }
};
// For 300 admins the high byte is (int)(300/256.0) = 1 and the low byte 300 & 255 = 44, which the
// receiver joins back as 1*256 + 44.
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And((int) (_dodatkowych_adminow/(double)256),(int) (255)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
_tmp = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And(_dodatkowych_adminow,(int) (255)));
while (_tmp.length()<2) {
_tmp = "0"+_tmp;
 }
;
if (_tmp.length()>2) { 
_tmp = _tmp.substring((int) (0),(int) (2));};
_dane = _dane+_tmp;
// 32 zero digits fill bytes 16-31 and bring the body to 64 digits.
_dane = _dane+"00000000000000000000000000000000";
// characters 18..27 of the frame body hold the password
anywheresoftware.b4a.keywords.Common.LogImpl("81704106","Wysyłam: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"03E8"+_dane.substring(0,18)+"**********"+_dane.substring(28)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),0);
_astreams_send(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"03E8"+_dane+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
 };
return "";
}
/**
 * Starts the save flow, which first needs the write-storage permission and then shows the
 * file-name dialog.
 */
public static void  _zapisz_plik() throws Exception{
ResumableSub_zapisz_plik rsub = new ResumableSub_zapisz_plik(null);
rsub.resume(processBA, null);
}
/**
 * Requests write access and waits for the first activity_permissionresult, using only its granted
 * flag. When access is granted, the app's default external directory is cut back to the part
 * before Android, so a path like X/Android/data/... becomes X/, and panel5 is shown for the file
 * name. The parent is null, which works because only static members are reached through it.
 */
public static class ResumableSub_zapisz_plik extends BA.ResumableSub {
public ResumableSub_zapisz_plik(ZENDALIN.konfigurator4.main parent) {
this.parent = parent;
}
ZENDALIN.konfigurator4.main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._rp.CheckAndRequest(processBA,parent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
if (true) break;

case 1:
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 11;
}
if (true) break;

case 3:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Brak uprawnień do zapisu w pamięci"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
this.state = 12;
parent._shared = parent._rp.GetSafeDirDefaultExternal("");
if (true) break;

case 12:
if (parent._shared.indexOf("Android")>0) { 
this.state = 14;
}else {
this.state = 18;
}
if (true) break;

case 14:
this.state = 19;
parent._shared = parent._shared.substring((int) (0),parent._shared.indexOf("Android"));
parent.mostCurrent._panel5.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._label27.setText(BA.ObjectToCharSequence("Folder zapisu: "+parent._shared));
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Brak możliwości zapisu w pamięci"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = -1;
;
if (true) return;
}
        }
    }
}
/**
 * Result record of _wybierz_plik. Initialize must be called to set IsInitialized and the
 * empty-string and zero defaults.
 */
public static class _loadresult {
public boolean IsInitialized;
public boolean Success;
public String Dir;
public String FileName;
public String RealName;
public long Size;
public long Modified;
public String MimeType;
public void Initialize() {
IsInitialized = true;
Success = false;
Dir = "";
FileName = "";
RealName = "";
Size = 0L;
Modified = 0L;
MimeType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
