// Stand-in for B4A's ActivityWrapper: the activity's BALayout, its title, menu and layout files.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/**
	 * Inflates res/layout/(name), binds each view with an id to the activity's field _(id), whose
	 * click raises (id)_click, then runs the layout's designer script.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String file = name.toLowerCase(BA.cul);
		Context context = ba.context;
		int first = getObject().getChildCount();
		// Inflates an Android XML layout resource, whereas B4A's LoadLayout reads the designer's
		// .bal file from the app's assets.
		LayoutInflater.from(context).inflate(context.getResources().getIdentifier(file, "layout", context.getPackageName()), getObject(), true);
		Map<String, LayoutBuilder.ViewWrapperAndAnchor> props = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), ba, props);
		LayoutValues lv = new LayoutValues();
		lv.Scale = Common.Density;
		lv.Width = getObject().getWidth();
		lv.Height = getObject().getHeight();
		Class.forName(context.getPackageName() + ".designerscripts.LS_" + file)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, getObject(), lv, new HashMap<Object, Object>(), props, lv.Width, lv.Height, lv.Scale);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba, Map<String, LayoutBuilder.ViewWrapperAndAnchor> props) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			Field field = ba.activity.getClass().getField("_" + id);
			ViewWrapper<View> wrapper = (ViewWrapper<View>) field.get(ba.activity);
			if (wrapper == null) {
				wrapper = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
				field.set(ba.activity, wrapper);
			}
			wrapper.setObject(view);
			wrapper.innerInitialize(ba, id);
			props.put(id, new LayoutBuilder.ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, props);
		}
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}
}
